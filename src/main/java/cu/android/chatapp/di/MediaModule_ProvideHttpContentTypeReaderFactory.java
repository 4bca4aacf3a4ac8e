/*
 * Supplies an HttpContentTypeReader built by MediaModule from a ProtocolClientProvider. get
 * resolves that dependency through providerProvider on every call and passes it to the static
 * provideHttpContentTypeReader. That method throws NullPointerException if the module returns
 * null.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.transfer.protocol.HttpContentTypeReader;
import cu.android.chatapp.data.transfer.protocol.ProtocolClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaModule_ProvideHttpContentTypeReaderFactory implements Factory<HttpContentTypeReader> {
  private final Provider<ProtocolClientProvider> providerProvider;

  private MediaModule_ProvideHttpContentTypeReaderFactory(
      Provider<ProtocolClientProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public HttpContentTypeReader get() {
    return provideHttpContentTypeReader(providerProvider.get());
  }

  public static MediaModule_ProvideHttpContentTypeReaderFactory create(
      Provider<ProtocolClientProvider> providerProvider) {
    return new MediaModule_ProvideHttpContentTypeReaderFactory(providerProvider);
  }

  /**
   * Usable without Dagger by passing a ProtocolClientProvider directly; the same null check
   * applies.
   */
  public static HttpContentTypeReader provideHttpContentTypeReader(
      ProtocolClientProvider provider) {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideHttpContentTypeReader(provider));
  }
}

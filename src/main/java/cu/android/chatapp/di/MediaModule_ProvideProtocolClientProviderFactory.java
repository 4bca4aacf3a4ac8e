/*
 * Exposes the ProtocolClientProvider interface by resolving a DefaultProtocolClientProvider from
 * implProvider and passing it through MediaModule.provideProtocolClientProvider. Consumers that
 * ask for the interface get whatever that module method returns. The result first goes through a
 * check that throws NullPointerException on null.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.transfer.protocol.DefaultProtocolClientProvider;
import cu.android.chatapp.data.transfer.protocol.ProtocolClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaModule_ProvideProtocolClientProviderFactory implements Factory<ProtocolClientProvider> {
  private final Provider<DefaultProtocolClientProvider> implProvider;

  private MediaModule_ProvideProtocolClientProviderFactory(
      Provider<DefaultProtocolClientProvider> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public ProtocolClientProvider get() {
    // The implementation is resolved on every get; this factory keeps no instance of its own.
    return provideProtocolClientProvider(implProvider.get());
  }

  public static MediaModule_ProvideProtocolClientProviderFactory create(
      Provider<DefaultProtocolClientProvider> implProvider) {
    return new MediaModule_ProvideProtocolClientProviderFactory(implProvider);
  }

  public static ProtocolClientProvider provideProtocolClientProvider(
      DefaultProtocolClientProvider impl) {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideProtocolClientProvider(impl));
  }
}

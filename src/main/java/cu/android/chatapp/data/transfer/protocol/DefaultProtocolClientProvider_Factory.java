/*
 * Produces DefaultProtocolClientProvider instances for Dagger from an OkHttpClient provider. Each
 * get() asks the provider for a client and passes it to newInstance, which wraps that client in a
 * new DefaultProtocolClientProvider.
 */
package cu.android.chatapp.data.transfer.protocol;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DefaultProtocolClientProvider_Factory implements Factory<DefaultProtocolClientProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private DefaultProtocolClientProvider_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DefaultProtocolClientProvider get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static DefaultProtocolClientProvider_Factory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DefaultProtocolClientProvider_Factory(okHttpClientProvider);
  }

  /**
   * Lets callers that already hold an OkHttpClient build the object without going through a
   * provider.
   */
  public static DefaultProtocolClientProvider newInstance(OkHttpClient okHttpClient) {
    return new DefaultProtocolClientProvider(okHttpClient);
  }
}

/*
 * Creates HttpContentTypeReader objects around an OkHttpClient. create wraps the client provider,
 * and each get() resolves a client and builds a new reader through newInstance.
 */
package cu.android.chatapp.data.transfer.protocol;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class HttpContentTypeReader_Factory implements Factory<HttpContentTypeReader> {
  private final Provider<OkHttpClient> clientProvider;

  private HttpContentTypeReader_Factory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public HttpContentTypeReader get() {
    // Two get() calls give two readers; whether those readers share one client depends on what the
    // provider returns.
    return newInstance(clientProvider.get());
  }

  public static HttpContentTypeReader_Factory create(Provider<OkHttpClient> clientProvider) {
    return new HttpContentTypeReader_Factory(clientProvider);
  }

  public static HttpContentTypeReader newInstance(OkHttpClient client) {
    return new HttpContentTypeReader(client);
  }
}

/*
 * Supplies an AuthService by resolving a Retrofit instance from retrofitProvider on each get and
 * passing it to NetworkModule.provideAuthService. A null service throws NullPointerException. The
 * AuthService type is also the first input of NetworkModule_ProvideAuthDataSourceFactory.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.remote.auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideAuthServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return provideAuthService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthServiceFactory(retrofitProvider);
  }

  /**
   * Static, so a Retrofit instance can be passed in without a provider.
   */
  public static AuthService provideAuthService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthService(retrofit));
  }
}

/*
 * Builds the AuthDataSource from an AuthService and a BaseDataSource. get resolves the service
 * first and the base data source second, then passes both to NetworkModule.provideAuthDataSource.
 * A null result throws NullPointerException. The AuthService type is the one that
 * NetworkModule_ProvideAuthServiceFactory supplies from Retrofit.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.remote.auth.AuthDataSource;
import cu.android.chatapp.data.remote.auth.AuthService;
import cu.android.chatapp.data.remote.auth.BaseDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideAuthDataSourceFactory implements Factory<AuthDataSource> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<BaseDataSource> baseDataSourceProvider;

  private NetworkModule_ProvideAuthDataSourceFactory(Provider<AuthService> authServiceProvider,
      Provider<BaseDataSource> baseDataSourceProvider) {
    this.authServiceProvider = authServiceProvider;
    this.baseDataSourceProvider = baseDataSourceProvider;
  }

  @Override
  public AuthDataSource get() {
    return provideAuthDataSource(authServiceProvider.get(), baseDataSourceProvider.get());
  }

  public static NetworkModule_ProvideAuthDataSourceFactory create(
      Provider<AuthService> authServiceProvider, Provider<BaseDataSource> baseDataSourceProvider) {
    return new NetworkModule_ProvideAuthDataSourceFactory(authServiceProvider, baseDataSourceProvider);
  }

  /**
   * Static, so both dependencies can be passed in directly. Because the constructor is private,
   * create is the way to obtain the factory object.
   */
  public static AuthDataSource provideAuthDataSource(AuthService authService,
      BaseDataSource baseDataSource) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthDataSource(authService, baseDataSource));
  }
}

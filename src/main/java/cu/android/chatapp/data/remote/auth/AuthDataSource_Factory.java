/*
 * Builds AuthDataSource objects from an AuthService and a BaseDataSource. Each get resolves both
 * providers and hands them to newInstance. AuthDataSource is the type that
 * XmppConnectionManager_Factory takes through its authDataSourceProvider.
 */
package cu.android.chatapp.data.remote.auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthDataSource_Factory implements Factory<AuthDataSource> {
  private final Provider<AuthService> serviceProvider;

  private final Provider<BaseDataSource> baseDataSourceProvider;

  private AuthDataSource_Factory(Provider<AuthService> serviceProvider,
      Provider<BaseDataSource> baseDataSourceProvider) {
    this.serviceProvider = serviceProvider;
    this.baseDataSourceProvider = baseDataSourceProvider;
  }

  @Override
  public AuthDataSource get() {
    // The service provider is resolved before the base data source, and every call returns a new
    // AuthDataSource.
    return newInstance(serviceProvider.get(), baseDataSourceProvider.get());
  }

  public static AuthDataSource_Factory create(Provider<AuthService> serviceProvider,
      Provider<BaseDataSource> baseDataSourceProvider) {
    return new AuthDataSource_Factory(serviceProvider, baseDataSourceProvider);
  }

  public static AuthDataSource newInstance(AuthService service, BaseDataSource baseDataSource) {
    return new AuthDataSource(service, baseDataSource);
  }
}

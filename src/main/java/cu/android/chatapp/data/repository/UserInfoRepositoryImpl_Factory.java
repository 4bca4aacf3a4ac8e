/*
 * Builds UserInfoRepositoryImpl from the user info IQ gateway and the auth endpoint configuration,
 * holding both as providers until get runs.
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.remote.auth.endpoint.AuthEndpointConfig;
import cu.android.chatapp.data.remote.xmpp.UserInfoIqGateway;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserInfoRepositoryImpl_Factory implements Factory<UserInfoRepositoryImpl> {
  private final Provider<UserInfoIqGateway> userInfoIqServiceProvider;

  private final Provider<AuthEndpointConfig> configProvider;

  /**
   * Private; instances come from create, which stores the two providers without resolving them.
   */
  private UserInfoRepositoryImpl_Factory(
      Provider<UserInfoIqGateway> userInfoIqServiceProvider,
      Provider<AuthEndpointConfig> configProvider) {
    this.userInfoIqServiceProvider = userInfoIqServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public UserInfoRepositoryImpl get() {
    // The gateway is resolved before the config; a fresh repository is returned per call even when
    // both providers give back cached objects.
    return newInstance(userInfoIqServiceProvider.get(), configProvider.get());
  }

  public static UserInfoRepositoryImpl_Factory create(
      Provider<UserInfoIqGateway> userInfoIqServiceProvider,
      Provider<AuthEndpointConfig> configProvider) {
    return new UserInfoRepositoryImpl_Factory(userInfoIqServiceProvider, configProvider);
  }

  /**
   * Direct construction path for callers already holding both objects.
   */
  public static UserInfoRepositoryImpl newInstance(UserInfoIqGateway userInfoIqService,
      AuthEndpointConfig config) {
    return new UserInfoRepositoryImpl(userInfoIqService, config);
  }
}

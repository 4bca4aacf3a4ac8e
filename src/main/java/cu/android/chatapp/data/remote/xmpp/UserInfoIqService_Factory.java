/*
 * Builds UserInfoIqService objects around an IqGateway. create captures the gateway provider, and
 * each get resolves it and passes it to newInstance for a new service.
 */
package cu.android.chatapp.data.remote.xmpp;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserInfoIqService_Factory implements Factory<UserInfoIqService> {
  private final Provider<IqGateway> iqGatewayProvider;

  /**
   * The constructor is private, so callers obtain the factory through create.
   */
  private UserInfoIqService_Factory(Provider<IqGateway> iqGatewayProvider) {
    this.iqGatewayProvider = iqGatewayProvider;
  }

  @Override
  public UserInfoIqService get() {
    return newInstance(iqGatewayProvider.get());
  }

  public static UserInfoIqService_Factory create(Provider<IqGateway> iqGatewayProvider) {
    return new UserInfoIqService_Factory(iqGatewayProvider);
  }

  public static UserInfoIqService newInstance(IqGateway iqGateway) {
    return new UserInfoIqService(iqGateway);
  }
}

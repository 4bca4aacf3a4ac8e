/*
 * Wires a PrivacyRepositoryImpl to its one IQ gateway dependency: create stores the provider, and
 * get resolves it and hands the result to newInstance, which only calls the constructor.
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.remote.xmpp.IqGateway;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrivacyRepositoryImpl_Factory implements Factory<PrivacyRepositoryImpl> {
  private final Provider<IqGateway> iqGatewayProvider;

  private PrivacyRepositoryImpl_Factory(Provider<IqGateway> iqGatewayProvider) {
    this.iqGatewayProvider = iqGatewayProvider;
  }

  @Override
  public PrivacyRepositoryImpl get() {
    // The gateway is fetched on every get call, so repositories share one gateway only when its
    // provider returns the same instance.
    return newInstance(iqGatewayProvider.get());
  }

  public static PrivacyRepositoryImpl_Factory create(Provider<IqGateway> iqGatewayProvider) {
    return new PrivacyRepositoryImpl_Factory(iqGatewayProvider);
  }

  public static PrivacyRepositoryImpl newInstance(IqGateway iqGateway) {
    return new PrivacyRepositoryImpl(iqGateway);
  }
}

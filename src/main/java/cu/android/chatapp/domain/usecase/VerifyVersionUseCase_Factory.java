/*
 * Produces VerifyVersionUseCase objects for Dagger from a VersionUpdateInfoGateway provider kept
 * by create; get resolves the gateway and passes it to newInstance.
 */
package cu.android.chatapp.domain.usecase;

import cu.android.chatapp.data.remote.xmpp.VersionUpdateInfoGateway;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VerifyVersionUseCase_Factory implements Factory<VerifyVersionUseCase> {
  private final Provider<VersionUpdateInfoGateway> gatewayProvider;

  private VerifyVersionUseCase_Factory(Provider<VersionUpdateInfoGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public VerifyVersionUseCase get() {
    // Called once per request with no caching, so each result is a fresh use case around the
    // gateway the provider returns at that moment.
    return newInstance(gatewayProvider.get());
  }

  public static VerifyVersionUseCase_Factory create(
      Provider<VersionUpdateInfoGateway> gatewayProvider) {
    return new VerifyVersionUseCase_Factory(gatewayProvider);
  }

  public static VerifyVersionUseCase newInstance(VersionUpdateInfoGateway gateway) {
    return new VerifyVersionUseCase(gateway);
  }
}

/*
 * Builds VersionUpdateInfoService objects from an IqGateway and an IqUserDomainResolver, mirroring
 * SurveyIqService_Factory. create stores both providers, and each get resolves the gateway, then
 * the resolver, and hands them to newInstance.
 */
package cu.android.chatapp.data.remote.xmpp;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VersionUpdateInfoService_Factory implements Factory<VersionUpdateInfoService> {
  private final Provider<IqGateway> iqGatewayProvider;

  private final Provider<IqUserDomainResolver> userDomainResolverProvider;

  private VersionUpdateInfoService_Factory(Provider<IqGateway> iqGatewayProvider,
      Provider<IqUserDomainResolver> userDomainResolverProvider) {
    this.iqGatewayProvider = iqGatewayProvider;
    this.userDomainResolverProvider = userDomainResolverProvider;
  }

  @Override
  public VersionUpdateInfoService get() {
    // Java evaluates arguments left to right, so the gateway provider is consulted before the
    // resolver. A new service object is returned every time.
    return newInstance(iqGatewayProvider.get(), userDomainResolverProvider.get());
  }

  public static VersionUpdateInfoService_Factory create(Provider<IqGateway> iqGatewayProvider,
      Provider<IqUserDomainResolver> userDomainResolverProvider) {
    return new VersionUpdateInfoService_Factory(iqGatewayProvider, userDomainResolverProvider);
  }

  public static VersionUpdateInfoService newInstance(IqGateway iqGateway,
      IqUserDomainResolver userDomainResolver) {
    return new VersionUpdateInfoService(iqGateway, userDomainResolver);
  }
}

/*
 * Builds SurveyIqService objects from an IqGateway and an IqUserDomainResolver. get resolves the
 * gateway first and then the resolver, and newInstance passes both to the constructor in that
 * order. VersionUpdateInfoService_Factory has the same two dependencies.
 */
package cu.android.chatapp.data.remote.xmpp;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SurveyIqService_Factory implements Factory<SurveyIqService> {
  private final Provider<IqGateway> iqGatewayProvider;

  /**
   * Typed as IqUserDomainResolver. Which implementation arrives is decided by whoever passes this
   * provider to create.
   */
  private final Provider<IqUserDomainResolver> userDomainResolverProvider;

  private SurveyIqService_Factory(Provider<IqGateway> iqGatewayProvider,
      Provider<IqUserDomainResolver> userDomainResolverProvider) {
    this.iqGatewayProvider = iqGatewayProvider;
    this.userDomainResolverProvider = userDomainResolverProvider;
  }

  @Override
  public SurveyIqService get() {
    return newInstance(iqGatewayProvider.get(), userDomainResolverProvider.get());
  }

  public static SurveyIqService_Factory create(Provider<IqGateway> iqGatewayProvider,
      Provider<IqUserDomainResolver> userDomainResolverProvider) {
    return new SurveyIqService_Factory(iqGatewayProvider, userDomainResolverProvider);
  }

  public static SurveyIqService newInstance(IqGateway iqGateway,
      IqUserDomainResolver userDomainResolver) {
    return new SurveyIqService(iqGateway, userDomainResolver);
  }
}

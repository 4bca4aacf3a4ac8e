/*
 * Builds S3ProfileUploadIqService objects around an IqGateway. get resolves the gateway from the
 * provider and hands it to newInstance, the same single-gateway shape that
 * UserInfoIqService_Factory uses.
 */
package cu.android.chatapp.data.remote.xmpp;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class S3ProfileUploadIqService_Factory implements Factory<S3ProfileUploadIqService> {
  private final Provider<IqGateway> iqGatewayProvider;

  private S3ProfileUploadIqService_Factory(Provider<IqGateway> iqGatewayProvider) {
    this.iqGatewayProvider = iqGatewayProvider;
  }

  @Override
  public S3ProfileUploadIqService get() {
    // Each call yields a new service instance.
    return newInstance(iqGatewayProvider.get());
  }

  public static S3ProfileUploadIqService_Factory create(
      Provider<IqGateway> iqGatewayProvider) {
    return new S3ProfileUploadIqService_Factory(iqGatewayProvider);
  }

  public static S3ProfileUploadIqService newInstance(IqGateway iqGateway) {
    return new S3ProfileUploadIqService(iqGateway);
  }
}

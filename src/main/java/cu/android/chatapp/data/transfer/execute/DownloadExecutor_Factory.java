/*
 * Builds DownloadExecutor instances from an AttachmentGateway Provider and a MediaStorage
 * Provider. create() stores the two Providers, and get() resolves both and passes them to
 * newInstance(), giving a new executor on every call.
 */
package cu.android.chatapp.data.transfer.execute;

import cu.android.chatapp.data.transfer.protocol.AttachmentGateway;
import cu.android.chatapp.data.transfer.storage.MediaStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadExecutor_Factory implements Factory<DownloadExecutor> {
  private final Provider<AttachmentGateway> gatewayProvider;

  private final Provider<MediaStorage> storageProvider;

  private DownloadExecutor_Factory(Provider<AttachmentGateway> gatewayProvider,
      Provider<MediaStorage> storageProvider) {
    this.gatewayProvider = gatewayProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public DownloadExecutor get() {
    // The gateway is resolved before the storage. Neither is cached here, so a second get() asks
    // both Providers again.
    return newInstance(gatewayProvider.get(), storageProvider.get());
  }

  public static DownloadExecutor_Factory create(Provider<AttachmentGateway> gatewayProvider,
      Provider<MediaStorage> storageProvider) {
    return new DownloadExecutor_Factory(gatewayProvider, storageProvider);
  }

  public static DownloadExecutor newInstance(AttachmentGateway gateway, MediaStorage storage) {
    return new DownloadExecutor(gateway, storage);
  }
}

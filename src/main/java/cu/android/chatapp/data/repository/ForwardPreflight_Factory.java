/*
 * Builds ForwardPreflight objects from the app settings store, an HTTP content-type reader, an
 * attachment gateway and media storage. create() keeps the four providers. get() resolves them in
 * that order and passes them to newInstance(), which calls the constructor. A new ForwardPreflight
 * results from every get() call; ChatRepositoryImpl_Factory expects one through its
 * forwardPreflightProvider.
 */
package cu.android.chatapp.data.repository;

import cu.android.chatapp.data.local.datastore.AppSettingsDataStore;
import cu.android.chatapp.data.transfer.protocol.AttachmentGateway;
import cu.android.chatapp.data.transfer.protocol.HttpContentTypeReader;
import cu.android.chatapp.data.transfer.storage.MediaStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForwardPreflight_Factory implements Factory<ForwardPreflight> {
  private final Provider<AppSettingsDataStore> settingsProvider;

  private final Provider<HttpContentTypeReader> contentReaderProvider;

  /**
   * The AttachmentGateway provider is stored as uploadGatewayProvider, and newInstance() passes
   * its value as the uploadGateway argument.
   */
  private final Provider<AttachmentGateway> uploadGatewayProvider;

  private final Provider<MediaStorage> storageProvider;

  private ForwardPreflight_Factory(Provider<AppSettingsDataStore> settingsProvider,
      Provider<HttpContentTypeReader> contentReaderProvider,
      Provider<AttachmentGateway> uploadGatewayProvider, Provider<MediaStorage> storageProvider) {
    this.settingsProvider = settingsProvider;
    this.contentReaderProvider = contentReaderProvider;
    this.uploadGatewayProvider = uploadGatewayProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ForwardPreflight get() {
    // A failure in any earlier provider stops the later ones from being asked, because Java
    // evaluates the arguments left to right.
    return newInstance(settingsProvider.get(), contentReaderProvider.get(), uploadGatewayProvider.get(), storageProvider.get());
  }

  public static ForwardPreflight_Factory create(
      Provider<AppSettingsDataStore> settingsProvider,
      Provider<HttpContentTypeReader> contentReaderProvider,
      Provider<AttachmentGateway> uploadGatewayProvider, Provider<MediaStorage> storageProvider) {
    return new ForwardPreflight_Factory(settingsProvider, contentReaderProvider, uploadGatewayProvider, storageProvider);
  }

  public static ForwardPreflight newInstance(AppSettingsDataStore settings,
      HttpContentTypeReader contentReader, AttachmentGateway uploadGateway, MediaStorage storage) {
    return new ForwardPreflight(settings, contentReader, uploadGateway, storage);
  }
}

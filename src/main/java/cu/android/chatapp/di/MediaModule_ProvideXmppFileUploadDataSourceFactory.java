/*
 * Builds the XmppFileUploadDataSource from an OkHttpClient and an XmppConnectionManager. get
 * resolves the client first and the connection manager second, then hands both to
 * MediaModule.provideXmppFileUploadDataSource, which must not return null.
 * MediaModule_ProvideAttachmentGatewayFactory takes this data source type as its first dependency.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;
import cu.android.chatapp.data.remote.xmpp.XmppFileUploadDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class MediaModule_ProvideXmppFileUploadDataSourceFactory implements Factory<XmppFileUploadDataSource> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<XmppConnectionManager> connectionManagerProvider;

  private MediaModule_ProvideXmppFileUploadDataSourceFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<XmppConnectionManager> connectionManagerProvider) {
    this.clientProvider = clientProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public XmppFileUploadDataSource get() {
    return provideXmppFileUploadDataSource(clientProvider.get(), connectionManagerProvider.get());
  }

  public static MediaModule_ProvideXmppFileUploadDataSourceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<XmppConnectionManager> connectionManagerProvider) {
    return new MediaModule_ProvideXmppFileUploadDataSourceFactory(clientProvider, connectionManagerProvider);
  }

  /**
   * Static, so callers holding both objects can skip the providers; the arguments come in the
   * order client, then connection manager.
   */
  public static XmppFileUploadDataSource provideXmppFileUploadDataSource(OkHttpClient client,
      XmppConnectionManager connectionManager) {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideXmppFileUploadDataSource(client, connectionManager));
  }
}

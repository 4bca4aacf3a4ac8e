/*
 * Builds a MediaStanzaGateway from an XmppConnectionManager and an XmppMucManager. get resolves
 * the connection manager first, then the MUC manager, and passes both to
 * MediaModule.provideMediaStanzaGateway. A null result raises NullPointerException. The
 * constructor is private, so outside code enters through create.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;
import cu.android.chatapp.data.remote.xmpp.XmppMucManager;
import cu.android.chatapp.data.transfer.protocol.MediaStanzaGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaModule_ProvideMediaStanzaGatewayFactory implements Factory<MediaStanzaGateway> {
  private final Provider<XmppConnectionManager> connectionManagerProvider;

  private final Provider<XmppMucManager> mucManagerProvider;

  private MediaModule_ProvideMediaStanzaGatewayFactory(
      Provider<XmppConnectionManager> connectionManagerProvider,
      Provider<XmppMucManager> mucManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.mucManagerProvider = mucManagerProvider;
  }

  @Override
  public MediaStanzaGateway get() {
    return provideMediaStanzaGateway(connectionManagerProvider.get(), mucManagerProvider.get());
  }

  public static MediaModule_ProvideMediaStanzaGatewayFactory create(
      Provider<XmppConnectionManager> connectionManagerProvider,
      Provider<XmppMucManager> mucManagerProvider) {
    return new MediaModule_ProvideMediaStanzaGatewayFactory(connectionManagerProvider, mucManagerProvider);
  }

  /**
   * Static variant for callers that already hold both managers. The arguments come in the same
   * order as in get, with the connection manager first.
   */
  public static MediaStanzaGateway provideMediaStanzaGateway(
      XmppConnectionManager connectionManager, XmppMucManager mucManager) {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideMediaStanzaGateway(connectionManager, mucManager));
  }
}

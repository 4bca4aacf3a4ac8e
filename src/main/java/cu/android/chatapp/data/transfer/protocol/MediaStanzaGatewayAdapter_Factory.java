/*
 * Assembles MediaStanzaGatewayAdapter objects from an XmppConnectionManager and an XmppMucManager,
 * each held behind a Dagger provider. Each get() resolves both providers, connection manager
 * first, and passes the results to newInstance, which calls the adapter's constructor. The
 * constructor is private, so the static create method is the only way to build the factory.
 */
package cu.android.chatapp.data.transfer.protocol;

import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;
import cu.android.chatapp.data.remote.xmpp.XmppMucManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaStanzaGatewayAdapter_Factory implements Factory<MediaStanzaGatewayAdapter> {
  private final Provider<XmppConnectionManager> connectionManagerProvider;

  private final Provider<XmppMucManager> mucManagerProvider;

  private MediaStanzaGatewayAdapter_Factory(
      Provider<XmppConnectionManager> connectionManagerProvider,
      Provider<XmppMucManager> mucManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.mucManagerProvider = mucManagerProvider;
  }

  @Override
  public MediaStanzaGatewayAdapter get() {
    // The factory keeps no instance, so each get() returns a new adapter; whether the two managers
    // are shared across adapters is up to their providers.
    return newInstance(connectionManagerProvider.get(), mucManagerProvider.get());
  }

  public static MediaStanzaGatewayAdapter_Factory create(
      Provider<XmppConnectionManager> connectionManagerProvider,
      Provider<XmppMucManager> mucManagerProvider) {
    return new MediaStanzaGatewayAdapter_Factory(connectionManagerProvider, mucManagerProvider);
  }

  public static MediaStanzaGatewayAdapter newInstance(XmppConnectionManager connectionManager,
      XmppMucManager mucManager) {
    return new MediaStanzaGatewayAdapter(connectionManager, mucManager);
  }
}

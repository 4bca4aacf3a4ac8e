/*
 * Supplies JingleManager instances to Dagger from a single XmppConnectionManager provider, which
 * create() stores and get() resolves.
 */
package cu.android.chatapp.data.remote.xmpp.jingle;

import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JingleManager_Factory implements Factory<JingleManager> {
  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  private JingleManager_Factory(Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
  }

  @Override
  public JingleManager get() {
    // Every call builds a separate JingleManager, so two calls give two objects even when the
    // provider returns the same connection manager.
    return newInstance(xmppConnectionManagerProvider.get());
  }

  public static JingleManager_Factory create(
      Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    return new JingleManager_Factory(xmppConnectionManagerProvider);
  }

  public static JingleManager newInstance(XmppConnectionManager xmppConnectionManager) {
    return new JingleManager(xmppConnectionManager);
  }
}

/*
 * Supplies JingleMessageManager instances to Dagger from a single XmppConnectionManager provider;
 * create() is the entry point because the constructor is private.
 */
package cu.android.chatapp.data.remote.xmpp.jingle;

import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JingleMessageManager_Factory implements Factory<JingleMessageManager> {
  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  private JingleMessageManager_Factory(
      Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
  }

  @Override
  public JingleMessageManager get() {
    // The provider is read again on each call and a new JingleMessageManager is returned; if the
    // provider throws, no manager is built.
    return newInstance(xmppConnectionManagerProvider.get());
  }

  public static JingleMessageManager_Factory create(
      Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    return new JingleMessageManager_Factory(xmppConnectionManagerProvider);
  }

  public static JingleMessageManager newInstance(XmppConnectionManager xmppConnectionManager) {
    return new JingleMessageManager(xmppConnectionManager);
  }
}

/*
 * Supplies ExtdiscoManager instances to Dagger; the only dependency is an XmppConnectionManager
 * provider, handed in through create() and resolved in get().
 */
package cu.android.chatapp.data.remote.xmpp.extdisco;

import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExtdiscoManager_Factory implements Factory<ExtdiscoManager> {
  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  private ExtdiscoManager_Factory(Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
  }

  @Override
  public ExtdiscoManager get() {
    // A new ExtdiscoManager is constructed on every call, each with whatever connection manager
    // the provider returns at that moment.
    return newInstance(xmppConnectionManagerProvider.get());
  }

  public static ExtdiscoManager_Factory create(
      Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    return new ExtdiscoManager_Factory(xmppConnectionManagerProvider);
  }

  public static ExtdiscoManager newInstance(XmppConnectionManager xmppConnectionManager) {
    return new ExtdiscoManager(xmppConnectionManager);
  }
}

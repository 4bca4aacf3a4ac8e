/*
 * Builds XmppRosterManager instances for Dagger from a connection-manager provider and a
 * RosterVersionStore provider. create() is the only way to make the factory, and get() resolves
 * both providers and delegates to newInstance().
 */
package cu.android.chatapp.data.remote.xmpp;

import cu.android.chatapp.data.local.preferences.RosterVersionStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class XmppRosterManager_Factory implements Factory<XmppRosterManager> {
  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  private final Provider<RosterVersionStore> rosterVersionStoreProvider;

  private XmppRosterManager_Factory(Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<RosterVersionStore> rosterVersionStoreProvider) {
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
    this.rosterVersionStoreProvider = rosterVersionStoreProvider;
  }

  @Override
  public XmppRosterManager get() {
    // Each call yields a fresh XmppRosterManager, and both providers are queried again every time.
    return newInstance(xmppConnectionManagerProvider.get(), rosterVersionStoreProvider.get());
  }

  public static XmppRosterManager_Factory create(
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<RosterVersionStore> rosterVersionStoreProvider) {
    return new XmppRosterManager_Factory(xmppConnectionManagerProvider, rosterVersionStoreProvider);
  }

  public static XmppRosterManager newInstance(XmppConnectionManager xmppConnectionManager,
      RosterVersionStore rosterVersionStore) {
    // Shared by get() and by callers that already hold both dependencies.
    return new XmppRosterManager(xmppConnectionManager, rosterVersionStore);
  }
}

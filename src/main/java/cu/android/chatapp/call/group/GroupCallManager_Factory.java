/*
 * Supplies GroupCallManager instances: create stores a provider of the XMPP MUC manager, and each
 * get asks that provider for the manager and passes it to newInstance, which calls the
 * constructor.
 */
package cu.android.chatapp.call.group;

import cu.android.chatapp.data.remote.xmpp.XmppMucManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds GroupCallManager over the MUC manager; the component keeps the one singleton instance.
 */
public final class GroupCallManager_Factory implements Factory<GroupCallManager> {
  private final Provider<XmppMucManager> xmppMucManagerProvider;

  private GroupCallManager_Factory(Provider<XmppMucManager> xmppMucManagerProvider) {
    this.xmppMucManagerProvider = xmppMucManagerProvider;
  }

  @Override
  public final GroupCallManager get() {
    // The MUC manager is looked up on every call, not when the factory is created.
    return newInstance(xmppMucManagerProvider.get());
  }

  public static GroupCallManager_Factory create(Provider<XmppMucManager> xmppMucManagerProvider) {
    return new GroupCallManager_Factory(xmppMucManagerProvider);
  }

  public static GroupCallManager newInstance(XmppMucManager xmppMucManager) {
    return new GroupCallManager(xmppMucManager);
  }
}

/*
 * Builds IqHelper objects bound to an XmppConnectionManager. get resolves the manager from the
 * provider given to create and hands it to newInstance, which calls the IqHelper constructor.
 */
package cu.android.chatapp.data.remote.xmpp;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IqHelper_Factory implements Factory<IqHelper> {
  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  private IqHelper_Factory(Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
  }

  @Override
  public IqHelper get() {
    // A new IqHelper is returned on every call, even when the provider keeps returning the same
    // manager.
    return newInstance(xmppConnectionManagerProvider.get());
  }

  public static IqHelper_Factory create(
      Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    return new IqHelper_Factory(xmppConnectionManagerProvider);
  }

  public static IqHelper newInstance(XmppConnectionManager xmppConnectionManager) {
    return new IqHelper(xmppConnectionManager);
  }
}

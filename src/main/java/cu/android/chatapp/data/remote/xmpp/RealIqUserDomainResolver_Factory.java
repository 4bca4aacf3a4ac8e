/*
 * Builds RealIqUserDomainResolver objects bound to an XmppConnectionManager. create stores the
 * provider once, and each get resolves the manager and passes it to newInstance, which returns a
 * new resolver.
 */
package cu.android.chatapp.data.remote.xmpp;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RealIqUserDomainResolver_Factory implements Factory<RealIqUserDomainResolver> {
  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  /**
   * The constructor is private, so the factory is built only through create.
   */
  private RealIqUserDomainResolver_Factory(
      Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
  }

  @Override
  public RealIqUserDomainResolver get() {
    return newInstance(xmppConnectionManagerProvider.get());
  }

  public static RealIqUserDomainResolver_Factory create(
      Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    return new RealIqUserDomainResolver_Factory(xmppConnectionManagerProvider);
  }

  public static RealIqUserDomainResolver newInstance(XmppConnectionManager xmppConnectionManager) {
    return new RealIqUserDomainResolver(xmppConnectionManager);
  }
}

/*
 * Builds ConnectionBannerViewModel instances for Dagger. create wraps a provider of the XMPP
 * connection manager, and each get call takes a manager from that provider and hands it to
 * newInstance, which runs the view model's constructor.
 */
package cu.android.chatapp.ui.components;

import cu.android.chatapp.data.remote.xmpp.XmppConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConnectionBannerViewModel_Factory implements Factory<ConnectionBannerViewModel> {
  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  private ConnectionBannerViewModel_Factory(
      Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
  }

  @Override
  public ConnectionBannerViewModel get() {
    // The provider is asked on every call, so whether view models share one manager depends on how
    // that provider is scoped.
    return newInstance(xmppConnectionManagerProvider.get());
  }

  public static ConnectionBannerViewModel_Factory create(
      Provider<XmppConnectionManager> xmppConnectionManagerProvider) {
    return new ConnectionBannerViewModel_Factory(xmppConnectionManagerProvider);
  }

  public static ConnectionBannerViewModel newInstance(XmppConnectionManager xmppConnectionManager) {
    return new ConnectionBannerViewModel(xmppConnectionManager);
  }
}

/*
 * Builds XmppMucManager instances for Dagger from four providers: connection manager, roster
 * manager, MUC listener and own-echo sanitizer. Callers get the factory through create(), since
 * the constructor is private, and then call get() whenever a manager is needed. get() reads each
 * provider and hands the results to newInstance(), the single place that calls the XmppMucManager
 * constructor.
 */
package cu.android.chatapp.data.remote.xmpp;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class XmppMucManager_Factory implements Factory<XmppMucManager> {
  private final Provider<XmppConnectionManager> xmppConnectionManagerProvider;

  private final Provider<XmppRosterManager> xmppRosterManagerProvider;

  private final Provider<XmppMucListener> xmppMucListenerProvider;

  private final Provider<OwnMucEchoSanitizer> ownMucEchoSanitizerProvider;

  private XmppMucManager_Factory(Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<XmppRosterManager> xmppRosterManagerProvider,
      Provider<XmppMucListener> xmppMucListenerProvider,
      Provider<OwnMucEchoSanitizer> ownMucEchoSanitizerProvider) {
    this.xmppConnectionManagerProvider = xmppConnectionManagerProvider;
    this.xmppRosterManagerProvider = xmppRosterManagerProvider;
    this.xmppMucListenerProvider = xmppMucListenerProvider;
    this.ownMucEchoSanitizerProvider = ownMucEchoSanitizerProvider;
  }

  @Override
  public XmppMucManager get() {
    // Providers are read on every call, in constructor-argument order, and a new XmppMucManager is
    // built each time; any sharing comes only from what the providers themselves return.
    return newInstance(xmppConnectionManagerProvider.get(), xmppRosterManagerProvider.get(), xmppMucListenerProvider.get(), ownMucEchoSanitizerProvider.get());
  }

  public static XmppMucManager_Factory create(
      Provider<XmppConnectionManager> xmppConnectionManagerProvider,
      Provider<XmppRosterManager> xmppRosterManagerProvider,
      Provider<XmppMucListener> xmppMucListenerProvider,
      Provider<OwnMucEchoSanitizer> ownMucEchoSanitizerProvider) {
    return new XmppMucManager_Factory(xmppConnectionManagerProvider, xmppRosterManagerProvider, xmppMucListenerProvider, ownMucEchoSanitizerProvider);
  }

  public static XmppMucManager newInstance(XmppConnectionManager xmppConnectionManager,
      XmppRosterManager xmppRosterManager, XmppMucListener xmppMucListener,
      OwnMucEchoSanitizer ownMucEchoSanitizer) {
    // Usable without providers, for example by callers that already hold all four dependencies, as
    // long as the arguments follow this order.
    return new XmppMucManager(xmppConnectionManager, xmppRosterManager, xmppMucListener, ownMucEchoSanitizer);
  }
}

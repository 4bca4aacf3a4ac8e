/*
 * Contract the service's component is cast to, so injectXmppConnectionService can fill one
 * service's dependency fields.
 */
package cu.android.chatapp.service;

public interface XmppConnectionService_GeneratedInjector {
  void injectXmppConnectionService(XmppConnectionService xmppConnectionService);
}

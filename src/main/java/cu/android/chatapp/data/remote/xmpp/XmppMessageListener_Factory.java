/*
 * Builds XmppMessageListener objects around a StanzaClassifier. get resolves the classifier from
 * its provider and passes it to newInstance. The listener is the type
 * XmppConnectionManager_Factory takes through xmppMessageListenerProvider.
 */
package cu.android.chatapp.data.remote.xmpp;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class XmppMessageListener_Factory implements Factory<XmppMessageListener> {
  private final Provider<StanzaClassifier> classifierProvider;

  private XmppMessageListener_Factory(Provider<StanzaClassifier> classifierProvider) {
    this.classifierProvider = classifierProvider;
  }

  @Override
  public XmppMessageListener get() {
    // A new listener is built on each call.
    return newInstance(classifierProvider.get());
  }

  public static XmppMessageListener_Factory create(
      Provider<StanzaClassifier> classifierProvider) {
    return new XmppMessageListener_Factory(classifierProvider);
  }

  public static XmppMessageListener newInstance(StanzaClassifier classifier) {
    return new XmppMessageListener(classifier);
  }
}

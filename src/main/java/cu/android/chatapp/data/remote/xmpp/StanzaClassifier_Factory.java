/*
 * Supplies StanzaClassifier objects, which have no dependencies. Every get builds a new
 * classifier, so XmppMessageListener and XmppConnectionManager share one only if the providers
 * passed to their factories return the same object.
 */
package cu.android.chatapp.data.remote.xmpp;

import dagger.internal.Factory;

public final class StanzaClassifier_Factory implements Factory<StanzaClassifier> {
  @Override
  public StanzaClassifier get() {
    return newInstance();
  }

  public static StanzaClassifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StanzaClassifier newInstance() {
    return new StanzaClassifier();
  }

  public static final class InstanceHolder {
    static final StanzaClassifier_Factory INSTANCE = new StanzaClassifier_Factory();

    private InstanceHolder() {}
  }
}

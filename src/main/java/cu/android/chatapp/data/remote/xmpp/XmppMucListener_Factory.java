/*
 * Supplies XmppMucListener objects, which take no constructor arguments. create returns one
 * factory held by InstanceHolder, and each get builds a new listener of the type
 * XmppConnectionManager_Factory takes.
 */
package cu.android.chatapp.data.remote.xmpp;

import dagger.internal.Factory;

public final class XmppMucListener_Factory implements Factory<XmppMucListener> {
  @Override
  public XmppMucListener get() {
    return newInstance();
  }

  public static XmppMucListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static XmppMucListener newInstance() {
    return new XmppMucListener();
  }

  public static final class InstanceHolder {
    static final XmppMucListener_Factory INSTANCE = new XmppMucListener_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies the XmppConfig from XmppModule, which takes no inputs. get and the static
 * provideXmppConfig use the same module call and null check.
 */
package cu.android.chatapp.di;

import cu.android.chatapp.data.remote.xmpp.XmppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XmppModule_ProvideXmppConfigFactory implements Factory<XmppConfig> {
  @Override
  public XmppConfig get() {
    return provideXmppConfig();
  }

  public static XmppModule_ProvideXmppConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static XmppConfig provideXmppConfig() {
    XmppConfig config = XmppModule.INSTANCE.provideXmppConfig();
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }

  /**
   * The nested holder delays creating the shared factory until create first reads INSTANCE. JVM
   * class initialization makes that single creation thread safe.
   */
  public static final class InstanceHolder {
    static final XmppModule_ProvideXmppConfigFactory INSTANCE = new XmppModule_ProvideXmppConfigFactory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies OwnMucEchoSanitizer objects, which take no constructor arguments. create returns one
 * factory shared through InstanceHolder, and each get builds a new sanitizer of the type
 * XmppConnectionManager_Factory takes through ownMucEchoSanitizerProvider.
 */
package cu.android.chatapp.data.remote.xmpp;

import dagger.internal.Factory;

public final class OwnMucEchoSanitizer_Factory implements Factory<OwnMucEchoSanitizer> {
  @Override
  public OwnMucEchoSanitizer get() {
    return newInstance();
  }

  public static OwnMucEchoSanitizer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OwnMucEchoSanitizer newInstance() {
    return new OwnMucEchoSanitizer();
  }

  public static final class InstanceHolder {
    static final OwnMucEchoSanitizer_Factory INSTANCE = new OwnMucEchoSanitizer_Factory();

    private InstanceHolder() {}
  }
}

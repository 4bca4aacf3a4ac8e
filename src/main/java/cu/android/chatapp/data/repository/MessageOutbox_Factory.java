/*
 * Builds MessageOutbox objects, which take no dependencies; create() returns one shared factory
 * held in InstanceHolder, while get() still creates a new outbox on every call.
 */
package cu.android.chatapp.data.repository;

import dagger.internal.Factory;

public final class MessageOutbox_Factory implements Factory<MessageOutbox> {
  @Override
  public MessageOutbox get() {
    return newInstance();
  }

  public static MessageOutbox_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageOutbox newInstance() {
    return new MessageOutbox();
  }

  public static final class InstanceHolder {
    static final MessageOutbox_Factory INSTANCE = new MessageOutbox_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Supplies InlineUploadPolicy objects, which need no dependencies. create() hands back one shared
 * factory, while get() builds a new policy on each call.
 */
package cu.android.chatapp.data.transfer.enqueue;

import dagger.internal.Factory;

public final class InlineUploadPolicy_Factory implements Factory<InlineUploadPolicy> {
  @Override
  public InlineUploadPolicy get() {
    return newInstance();
  }

  public static InlineUploadPolicy_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InlineUploadPolicy newInstance() {
    return new InlineUploadPolicy();
  }

  /**
   * The JVM initializes this holder on its first use, so the single factory is built lazily.
   */
  public static final class InstanceHolder {
    static final InlineUploadPolicy_Factory INSTANCE = new InlineUploadPolicy_Factory();

    private InstanceHolder() {}
  }
}

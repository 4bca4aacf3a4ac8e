/*
 * Supplies MediaImagePreparer objects through one shared factory that holds no state. create()
 * always returns the same factory, and every get() builds a new preparer through newInstance with
 * its no-argument constructor.
 */
package cu.android.chatapp.data.transfer.storage;

import dagger.internal.Factory;

public final class MediaImagePreparer_Factory implements Factory<MediaImagePreparer> {
  @Override
  public MediaImagePreparer get() {
    return newInstance();
  }

  public static MediaImagePreparer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaImagePreparer newInstance() {
    return new MediaImagePreparer();
  }

  public static final class InstanceHolder {
    static final MediaImagePreparer_Factory INSTANCE = new MediaImagePreparer_Factory();

    private InstanceHolder() {}
  }
}

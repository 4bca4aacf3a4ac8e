/*
 * Supplies MediaManager objects, which need no dependencies. create returns one stateless factory
 * shared through InstanceHolder, and each get builds a new MediaManager, the type that
 * WebRtcManager_Factory requires.
 */
package cu.android.chatapp.data.remote.webrtc;

import dagger.internal.Factory;

public final class MediaManager_Factory implements Factory<MediaManager> {
  @Override
  public MediaManager get() {
    return newInstance();
  }

  public static MediaManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaManager newInstance() {
    return new MediaManager();
  }

  public static final class InstanceHolder {
    static final MediaManager_Factory INSTANCE = new MediaManager_Factory();

    private InstanceHolder() {}
  }
}

/*
 * Builds WebRtcManager objects around a MediaManager. Each get asks the provider for a media
 * manager and wraps it in a new WebRtcManager via newInstance.
 */
package cu.android.chatapp.data.remote.webrtc;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WebRtcManager_Factory implements Factory<WebRtcManager> {
  private final Provider<MediaManager> mediaManagerProvider;

  private WebRtcManager_Factory(Provider<MediaManager> mediaManagerProvider) {
    this.mediaManagerProvider = mediaManagerProvider;
  }

  @Override
  public WebRtcManager get() {
    // MediaManager_Factory.get makes a fresh MediaManager on each call, so successive managers
    // share one only if the provider passed to create returns the same object.
    return newInstance(mediaManagerProvider.get());
  }

  public static WebRtcManager_Factory create(Provider<MediaManager> mediaManagerProvider) {
    return new WebRtcManager_Factory(mediaManagerProvider);
  }

  public static WebRtcManager newInstance(MediaManager mediaManager) {
    return new WebRtcManager(mediaManager);
  }
}

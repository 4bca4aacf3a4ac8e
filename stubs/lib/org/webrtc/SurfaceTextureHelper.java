// Stand-in for org.webrtc.SurfaceTextureHelper (the native WebRTC engine cannot load off-device).
package org.webrtc;

public class SurfaceTextureHelper {
  public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
    return new SurfaceTextureHelper();
  }

  public void dispose() {}
}

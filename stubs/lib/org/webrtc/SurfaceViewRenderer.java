// Stand-in for org.webrtc.SurfaceViewRenderer (the native WebRTC engine cannot load off-device).
package org.webrtc;

import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
  public SurfaceViewRenderer(android.content.Context context) {
    super(context);
  }

  public void init(EglBase.Context sharedContext, Object rendererEvents) {}

  public void setEnableHardwareScaler(boolean enabled) {}
}

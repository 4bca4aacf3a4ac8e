// Stand-in for org.webrtc.Camera2Capturer (the native WebRTC engine cannot load off-device).
package org.webrtc;

import android.content.Context;

public class Camera2Capturer implements CameraVideoCapturer {
  private final Camera2Enumerator enumerator;
  private String cameraName;
  private boolean initialized;

  public Camera2Capturer(Context context, String cameraName, Object eventsHandler) {
    this.enumerator = new Camera2Enumerator(context);
    this.cameraName = cameraName;
  }

  @Override
  public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context,
      CapturerObserver capturerObserver) {
    initialized = true;
  }

  @Override
  public void startCapture(int width, int height, int framerate) {
    if (!initialized) throw new IllegalStateException("capturer not initialized");
    boolean supported = false;
    for (CameraEnumerationAndroid.CaptureFormat f : enumerator.getSupportedFormats(cameraName)) {
      supported |= f.width == width && f.height == height;
    }
    // Throws unless a format matches the exact size. The library's capturer picks the closest
    // supported size instead, and this stub never produces frames.
    if (!supported) throw new IllegalArgumentException(width + "x" + height + " not supported by " + cameraName);
  }

  @Override
  public void stopCapture() {}

  @Override
  public void switchCamera(CameraSwitchHandler switchEventsHandler) {
    String[] names = enumerator.getDeviceNames();
    for (int i = 0; i < names.length; i++) {
      if (names[i].equals(cameraName)) {
        cameraName = names[(i + 1) % names.length];
        return;
      }
    }
  }

  @Override
  public void dispose() {
    initialized = false;
  }
}

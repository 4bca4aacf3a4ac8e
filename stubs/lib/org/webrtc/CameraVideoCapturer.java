// Stand-in for org.webrtc.CameraVideoCapturer (the native WebRTC engine cannot load off-device).
package org.webrtc;

public interface CameraVideoCapturer {
  interface CameraSwitchHandler {}

  void initialize(SurfaceTextureHelper surfaceTextureHelper, android.content.Context context,
      CapturerObserver capturerObserver);

  void startCapture(int width, int height, int framerate);

  void stopCapture() throws InterruptedException;

  void switchCamera(CameraSwitchHandler switchEventsHandler);

  void dispose();
}

// Stand-in for org.webrtc.CameraEnumerationAndroid (the native WebRTC engine cannot load off-device).
package org.webrtc;

public class CameraEnumerationAndroid {
  public static class CaptureFormat {
    public static class FramerateRange {
      public int min;
      public int max;

      public FramerateRange(int min, int max) {
        this.min = min;
        this.max = max;
      }
    }

    /**
     * Holds only the size and the fps range, while the library's format also carries an image
     * format.
     */
    public final int width;
    public final int height;
    public final FramerateRange framerate;

    public CaptureFormat(int width, int height, FramerateRange framerate) {
      this.width = width;
      this.height = height;
      this.framerate = framerate;
    }
  }
}

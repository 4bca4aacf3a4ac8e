// Stand-in for org.webrtc.VideoSource (the native WebRTC engine cannot load off-device).
package org.webrtc;

public class VideoSource extends MediaSource {
  private final CapturerObserver capturerObserver = new CapturerObserver() {};

  public CapturerObserver getCapturerObserver() {
    return capturerObserver;
  }
}

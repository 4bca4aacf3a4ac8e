// Stand-in for org.webrtc.MediaSource (the native WebRTC engine cannot load off-device).
package org.webrtc;

public class MediaSource {
  public void dispose() {}
}

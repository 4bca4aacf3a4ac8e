// Stand-in for org.webrtc.MediaStreamTrack (the native WebRTC engine cannot load off-device).
package org.webrtc;

public class MediaStreamTrack {
  public static final String AUDIO_TRACK_KIND = "audio";
  public static final String VIDEO_TRACK_KIND = "video";

  private final String id;
  private final String kind;
  private boolean enabled = true;

  MediaStreamTrack(String id, String kind) {
    this.id = id;
    this.kind = kind;
  }

  public String id() {
    return id;
  }

  public String kind() {
    return kind;
  }

  public boolean enabled() {
    return enabled;
  }

  public boolean setEnabled(boolean enable) {
    enabled = enable;
    return true;
  }

  /**
   * Empty here, so calls after dispose still work. The library's disposed track throws
   * IllegalStateException instead.
   */
  public void dispose() {}
}

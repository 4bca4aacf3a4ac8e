// Stand-in for org.webrtc.AudioTrack (the native WebRTC engine cannot load off-device).
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
  AudioTrack(String id) {
    super(id, AUDIO_TRACK_KIND);
  }
}

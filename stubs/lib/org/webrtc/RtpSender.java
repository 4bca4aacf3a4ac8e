// Stand-in for org.webrtc.RtpSender (the native WebRTC engine cannot load off-device).
package org.webrtc;

public class RtpSender {
  private final MediaStreamTrack track;
  private final DtmfSender dtmf;

  RtpSender(MediaStreamTrack track) {
    this.track = track;
    this.dtmf = MediaStreamTrack.AUDIO_TRACK_KIND.equals(track.kind()) ? new DtmfSender() : null;
  }

  public MediaStreamTrack track() {
    return track;
  }

  public DtmfSender dtmf() {
    return dtmf;
  }
}

// Stand-in for org.webrtc.DtmfSender (the native WebRTC engine cannot load off-device).
package org.webrtc;

public class DtmfSender {
  public boolean insertDtmf(String tones, int duration, int interToneGap) {
    return tones.matches("[0-9A-Da-d#*,]+") && duration >= 40 && interToneGap >= 30;
  }
}

// Stand-in for org.webrtc.SdpObserver (the native WebRTC engine cannot load off-device).
package org.webrtc;

public interface SdpObserver {
  void onCreateSuccess(SessionDescription sdp);

  void onSetSuccess();

  void onCreateFailure(String error);

  void onSetFailure(String error);
}

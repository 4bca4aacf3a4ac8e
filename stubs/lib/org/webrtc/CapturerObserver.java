// Stand-in for org.webrtc.CapturerObserver (the native WebRTC engine cannot load off-device).
package org.webrtc;

public interface CapturerObserver {}

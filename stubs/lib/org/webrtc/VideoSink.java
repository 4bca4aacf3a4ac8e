// Stand-in for org.webrtc.VideoSink (the native WebRTC engine cannot load off-device).
package org.webrtc;

public interface VideoSink {}

// Stand-in for org.webrtc.DataChannel (the native WebRTC engine cannot load off-device).
package org.webrtc;

public class DataChannel {}

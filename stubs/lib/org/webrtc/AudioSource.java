// Stand-in for org.webrtc.AudioSource (the native WebRTC engine cannot load off-device).
package org.webrtc;

public class AudioSource extends MediaSource {}

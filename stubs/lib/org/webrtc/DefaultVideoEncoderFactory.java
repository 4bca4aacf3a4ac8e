// Stand-in for org.webrtc.DefaultVideoEncoderFactory (the native WebRTC engine cannot load off-device).
package org.webrtc;

public class DefaultVideoEncoderFactory {
  public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder,
      boolean enableH264HighProfile) {}
}

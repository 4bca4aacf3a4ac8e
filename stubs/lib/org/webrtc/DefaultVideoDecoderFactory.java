// Stand-in for org.webrtc.DefaultVideoDecoderFactory (the native WebRTC engine cannot load off-device).
package org.webrtc;

public class DefaultVideoDecoderFactory {
  public DefaultVideoDecoderFactory(EglBase.Context eglContext) {}
}

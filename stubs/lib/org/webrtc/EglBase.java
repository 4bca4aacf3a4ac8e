// Stand-in for org.webrtc.EglBase (the native WebRTC engine cannot load off-device).
package org.webrtc;

public class EglBase {
  public static class Context {}

  private Context context = new Context();

  public static EglBase create() {
    return new EglBase();
  }

  public Context getEglBaseContext() {
    return context;
  }

  public void release() {
    context = null;
  }
}

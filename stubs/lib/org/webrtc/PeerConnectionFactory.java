// Stand-in for org.webrtc.PeerConnectionFactory (the native WebRTC engine cannot load off-device).
package org.webrtc;

import android.content.Context;
import java.util.UUID;

public class PeerConnectionFactory {
  public static class InitializationOptions {
    public static Builder builder(Context applicationContext) {
      return new Builder();
    }

    public static class Builder {
      public Builder setFieldTrials(String fieldTrials) {
        return this;
      }

      public InitializationOptions createInitializationOptions() {
        return new InitializationOptions();
      }
    }
  }

  public static class Options {}

  public static class Builder {
    public Builder setOptions(Options options) {
      return this;
    }

    public Builder setVideoDecoderFactory(DefaultVideoDecoderFactory decoderFactory) {
      return this;
    }

    public Builder setVideoEncoderFactory(DefaultVideoEncoderFactory encoderFactory) {
      return this;
    }

    public PeerConnectionFactory createPeerConnectionFactory() {
      return new PeerConnectionFactory();
    }
  }

  public static void initialize(InitializationOptions options) {}

  public static Builder builder() {
    return new Builder();
  }

  public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig,
      PeerConnection.Observer observer) {
    return new PeerConnection(rtcConfig, observer);
  }

  public AudioSource createAudioSource(MediaConstraints constraints) {
    return new AudioSource();
  }

  public AudioTrack createAudioTrack(String id, AudioSource source) {
    return new AudioTrack(id + "-" + UUID.randomUUID());
  }

  public VideoSource createVideoSource(boolean isScreencast) {
    return new VideoSource();
  }

  public VideoTrack createVideoTrack(String id, VideoSource source) {
    return new VideoTrack(id + "-" + UUID.randomUUID());
  }

  public void dispose() {}
}

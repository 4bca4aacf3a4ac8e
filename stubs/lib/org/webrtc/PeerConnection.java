// Stand-in for org.webrtc.PeerConnection: no media engine; SDP and host ICE candidates come from its own state.
package org.webrtc;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Offers and answers carry one m-line per track (offer) or per remote m-line (answer), with this
 * connection's ICE credentials and DTLS fingerprint. Host candidates are gathered from the
 * machine's IPv4 interfaces once a local description is set. ICE reports CHECKING and then
 * CONNECTED once both descriptions are applied and a remote candidate has arrived. Observer
 * callbacks run on the connection's own signalling thread, as in the native library.
 */
public class PeerConnection {
  public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

  public enum IceGatheringState { NEW, GATHERING, COMPLETE }

  public enum SignalingState {
    STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
  }

  public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

  public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }

  public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

  public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

  public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

  public enum KeyType { RSA, ECDSA }

  public interface Observer {
    void onSignalingChange(SignalingState newState);

    void onIceConnectionChange(IceConnectionState newState);

    void onIceConnectionReceivingChange(boolean receiving);

    void onIceGatheringChange(IceGatheringState newState);

    void onIceCandidate(IceCandidate candidate);

    void onIceCandidatesRemoved(IceCandidate[] candidates);

    void onAddStream(MediaStream stream);

    void onRemoveStream(MediaStream stream);

    void onDataChannel(DataChannel dataChannel);

    void onRenegotiationNeeded();

    default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {}
  }

  public static class IceServer {
    public final List<String> urls;
    public final String username;
    public final String password;

    private IceServer(List<String> urls, String username, String password) {
      this.urls = urls;
      this.username = username;
      this.password = password;
    }

    public static Builder builder(String uri) {
      return new Builder(Collections.singletonList(uri));
    }

    public static Builder builder(List<String> urls) {
      return new Builder(urls);
    }

    public static class Builder {
      private final List<String> urls;
      private String username = "";
      private String password = "";

      private Builder(List<String> urls) {
        this.urls = urls;
      }

      public Builder setUsername(String username) {
        this.username = username;
        return this;
      }

      public Builder setPassword(String password) {
        this.password = password;
        return this;
      }

      public IceServer createIceServer() {
        return new IceServer(urls, username, password);
      }
    }
  }

  public static class RTCConfiguration {
    public List<IceServer> iceServers;
    public IceTransportsType iceTransportsType = IceTransportsType.ALL;
    public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
    public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
    public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
    public KeyType keyType = KeyType.ECDSA;
    public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;

    public RTCConfiguration(List<IceServer> iceServers) {
      this.iceServers = iceServers;
    }
  }

  private static final String ICE_CHARS =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
  /**
   * The codec lists are fixed. The library builds its offers from the encoder and decoder
   * factories, so its payload types and codec set can differ.
   */
  private static final String[][] AUDIO_CODECS = {
    {"111", "opus/48000/2"}, {"0", "PCMU/8000"}, {"8", "PCMA/8000"}, {"126", "telephone-event/8000"}
  };
  private static final String[][] VIDEO_CODECS = {{"96", "VP8/90000"}, {"98", "VP9/90000"}, {"102", "H264/90000"}};

  private final Observer observer;
  private final ExecutorService signalingThread = Executors.newSingleThreadExecutor(r -> {
    Thread t = new Thread(r, "pc-signaling");
    t.setDaemon(true);
    return t;
  });
  private final SecureRandom random = new SecureRandom();
  private final String fingerprint;
  private final long sessionId;
  private final List<RtpSender> senders = new ArrayList<>();
  private final Map<String, MediaStreamTrack> remoteTracks = new HashMap<>();
  private RTCConfiguration config;
  private String ufrag;
  private String pwd;
  private int sessionVersion = 1;
  private int port;
  private boolean gathered;
  private int remoteCandidates;
  private String remoteUfrag;
  private volatile SessionDescription localDescription;
  private volatile SessionDescription remoteDescription;
  private volatile SignalingState signalingState = SignalingState.STABLE;
  private volatile IceConnectionState iceState = IceConnectionState.NEW;
  private volatile boolean closed;

  PeerConnection(RTCConfiguration config, Observer observer) {
    this.config = config;
    this.observer = observer;
    // No DTLS certificate is made: the fingerprint is the SHA-256 of 64 random bytes, and
    // config.keyType is never read. The library generates a real certificate of that key type.
    byte[] certificate = new byte[64];
    random.nextBytes(certificate);
    this.fingerprint = sha256(certificate);
    this.sessionId = Math.abs(random.nextLong() >> 2);
    newIceCredentials();
  }

  public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
    post(() -> {
      if (closed) {
        sdpObserver.onCreateFailure("PeerConnection is closed");
        return;
      }
      StringBuilder sdp = sessionHeader();
      List<String> mids = new ArrayList<>();
      for (int i = 0; i < senders.size(); i++) mids.add(String.valueOf(i));
      sdp.append("a=group:BUNDLE ").append(String.join(" ", mids)).append("\r\n");
      sdp.append("a=msid-semantic: WMS stream\r\n");
      for (int i = 0; i < senders.size(); i++) {
        MediaStreamTrack track = senders.get(i).track();
        String[][] codecs = MediaStreamTrack.AUDIO_TRACK_KIND.equals(track.kind()) ? AUDIO_CODECS : VIDEO_CODECS;
        mediaSection(sdp, track.kind(), mids.get(i), "actpass", codecs, track);
      }
      sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    });
  }

  public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
    post(() -> {
      SessionDescription offer = remoteDescription;
      if (closed || offer == null || signalingState != SignalingState.HAVE_REMOTE_OFFER) {
        sdpObserver.onCreateFailure("createAnswer needs a remote offer (state " + signalingState + ")");
        return;
      }
      StringBuilder sdp = sessionHeader();
      List<String[]> sections = mediaSections(offer.description);
      List<String> mids = new ArrayList<>();
      for (String[] s : sections) mids.add(s[1]);
      sdp.append("a=group:BUNDLE ").append(String.join(" ", mids)).append("\r\n");
      sdp.append("a=msid-semantic: WMS stream\r\n");
      String remoteSetup = attribute(offer.description, "setup");
      String setup = "active".equals(remoteSetup) ? "passive" : "active";
      for (String[] s : sections) {
        String[][] supported = "audio".equals(s[0]) ? AUDIO_CODECS : VIDEO_CODECS;
        List<String[]> common = new ArrayList<>();
        Matcher m = Pattern.compile("a=rtpmap:(\\d+) ([^\\r\\n]+)").matcher(s[2]);
        while (m.find()) {
          for (String[] codec : supported) {
            if (codec[1].split("/")[0].equalsIgnoreCase(m.group(2).split("/")[0])) {
              common.add(new String[] {m.group(1), m.group(2)});
            }
          }
        }
        // A single m-line with no shared codec fails the whole answer here. The library instead
        // rejects just that m-line with port 0.
        if (common.isEmpty()) {
          sdpObserver.onCreateFailure("no common codec for m=" + s[0]);
          return;
        }
        MediaStreamTrack track = null;
        for (RtpSender sender : senders) {
          if (sender.track().kind().equals(s[0])) track = sender.track();
        }
        mediaSection(sdp, s[0], s[1], setup, common.toArray(new String[0][]), track);
      }
      sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp.toString()));
    });
  }

  public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
    post(() -> {
      SignalingState next = nextState(sdp.type, true);
      if (closed || next == null) {
        sdpObserver.onSetFailure("Failed to set local " + sdp.type.canonicalForm() + " in state " + signalingState);
        return;
      }
      localDescription = sdp;
      setSignalingState(next);
      sdpObserver.onSetSuccess();
      gatherCandidates(sdp.description);
      maybeConnect();
    });
  }

  public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
    post(() -> {
      SignalingState next = nextState(sdp.type, false);
      String error = null;
      if (closed || next == null) error = "Failed to set remote " + sdp.type.canonicalForm() + " in state " + signalingState;
      else if (!sdp.description.contains("m=")) error = "Remote description has no media section";
      else if (attribute(sdp.description, "ice-ufrag") == null || attribute(sdp.description, "ice-pwd") == null) error = "Remote description lacks ICE credentials";
      else if (attribute(sdp.description, "fingerprint") == null) error = "Remote description lacks a DTLS fingerprint";
      if (error != null) {
        sdpObserver.onSetFailure(error);
        return;
      }
      String newUfrag = attribute(sdp.description, "ice-ufrag");
      if (!newUfrag.equals(remoteUfrag)) {
        remoteUfrag = newUfrag;
        remoteCandidates = 0;
        if (iceState == IceConnectionState.CONNECTED) setIceState(IceConnectionState.CHECKING);
      }
      remoteCandidates += count(sdp.description, "a=candidate:");
      remoteDescription = sdp;
      setSignalingState(next);
      sdpObserver.onSetSuccess();
      for (String[] section : mediaSections(sdp.description)) {
        if (remoteTracks.containsKey(section[1])) continue;
        MediaStreamTrack track = "video".equals(section[0])
            ? new VideoTrack("remote-video-" + section[1]) : new AudioTrack("remote-audio-" + section[1]);
        remoteTracks.put(section[1], track);
        // Every remote stream gets the id remote-stream, whatever msid the SDP carries. The
        // library takes its stream ids from the remote description.
        MediaStream stream = new MediaStream("remote-stream");
        if (track instanceof VideoTrack) stream.videoTracks.add((VideoTrack) track);
        else stream.audioTracks.add((AudioTrack) track);
        if (observer != null) observer.onAddTrack(new RtpReceiver(track), new MediaStream[] {stream});
      }
      maybeConnect();
    });
  }

  public boolean addIceCandidate(IceCandidate candidate) {
    String line = candidate.sdp == null ? "" : candidate.sdp.replaceFirst("^a=", "");
    // Only the candidate: prefix and a typ token are checked. The library parses the whole line
    // and rejects a candidate it cannot parse.
    if (closed || remoteDescription == null || !line.startsWith("candidate:") || !line.contains(" typ ")) {
      return false;
    }
    post(() -> {
      remoteCandidates++;
      maybeConnect();
    });
    return true;
  }

  public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
    // Unlike the library, no onRenegotiationNeeded callback fires here, and the same track can be
    // added twice without error.
    RtpSender sender = new RtpSender(track);
    synchronized (senders) {
      senders.add(sender);
    }
    return sender;
  }

  public List<RtpSender> getSenders() {
    synchronized (senders) {
      return new ArrayList<>(senders);
    }
  }

  public SessionDescription getLocalDescription() {
    return localDescription;
  }

  public SessionDescription getRemoteDescription() {
    return remoteDescription;
  }

  public SignalingState signalingState() {
    return signalingState;
  }

  public IceConnectionState iceConnectionState() {
    return iceState;
  }

  public boolean setConfiguration(RTCConfiguration config) {
    // Any configuration is accepted while the connection is open. The library can refuse changes
    // to some fields and return false.
    this.config = config;
    return !closed;
  }

  public void restartIce() {
    // Only a new ufrag, password and port are drawn here. The library's restartIce also fires
    // onRenegotiationNeeded.
    post(this::newIceCredentials);
  }

  public void close() {
    if (closed) return;
    closed = true;
    post(() -> {
      setIceState(IceConnectionState.CLOSED);
      setSignalingState(SignalingState.CLOSED);
    });
    signalingThread.shutdown();
  }

  public void dispose() {
    close();
  }

  private void post(Runnable task) {
    if (!signalingThread.isShutdown()) signalingThread.execute(task);
  }

  private void newIceCredentials() {
    ufrag = randomIceString(4);
    pwd = randomIceString(24);
    port = 49152 + random.nextInt(16383);
    gathered = false;
    sessionVersion++;
  }

  private StringBuilder sessionHeader() {
    return new StringBuilder()
        .append("v=0\r\n")
        .append("o=- ").append(sessionId).append(' ').append(sessionVersion).append(" IN IP4 127.0.0.1\r\n")
        .append("s=-\r\n")
        .append("t=0 0\r\n");
  }

  private void mediaSection(StringBuilder sdp, String kind, String mid, String setup, String[][] codecs,
      MediaStreamTrack track) {
    sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF");
    for (String[] codec : codecs) sdp.append(' ').append(codec[0]);
    sdp.append("\r\nc=IN IP4 0.0.0.0\r\n")
        .append("a=rtcp:9 IN IP4 0.0.0.0\r\n")
        .append("a=ice-ufrag:").append(ufrag).append("\r\n")
        .append("a=ice-pwd:").append(pwd).append("\r\n")
        .append("a=ice-options:trickle\r\n")
        .append("a=fingerprint:sha-256 ").append(fingerprint).append("\r\n")
        .append("a=setup:").append(setup).append("\r\n")
        .append("a=mid:").append(mid).append("\r\n")
        .append(track != null ? "a=sendrecv\r\n" : "a=recvonly\r\n")
        .append("a=rtcp-mux\r\n");
    for (String[] codec : codecs) {
      sdp.append("a=rtpmap:").append(codec[0]).append(' ').append(codec[1]).append("\r\n");
      if (codec[1].startsWith("opus/")) sdp.append("a=fmtp:").append(codec[0]).append(" minptime=10;useinbandfec=1\r\n");
    }
    if (track != null) {
      // The SSRC follows from the hash of the track id, so the same track gets the same SSRC on
      // every connection. The library picks SSRCs at random.
      long ssrc = (track.id().hashCode() & 0x7fffffffL) + 1;
      sdp.append("a=ssrc:").append(ssrc).append(" cname:").append(sessionId).append("\r\n")
          .append("a=ssrc:").append(ssrc).append(" msid:stream ").append(track.id()).append("\r\n");
    }
  }

  /**
   * Only IPv4 host candidates are gathered. config.iceServers and iceTransportsType are never
   * read, so no server-reflexive or relay candidates appear, unlike in the library.
   */
  private void gatherCandidates(String localSdp) {
    if (gathered) return;
    gathered = true;
    if (observer == null) return;
    observer.onIceGatheringChange(IceGatheringState.GATHERING);
    String mid = attribute(localSdp, "mid");
    int index = 0;
    try {
      for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        if (!nif.isUp()) continue;
        for (InetAddress address : Collections.list(nif.getInetAddresses())) {
          if (!(address instanceof Inet4Address)) continue;
          index++;
          long priority = (126L << 24) + ((65535L - index) << 8) + 255;
          String line = "candidate:" + (address.getHostAddress().hashCode() & 0x7fffffff) + " 1 udp " + priority
              + " " + address.getHostAddress() + " " + port + " typ host generation 0 ufrag " + ufrag
              + " network-id " + nif.getIndex();
          observer.onIceCandidate(new IceCandidate(mid == null ? "0" : mid, 0, line));
        }
      }
    } catch (java.net.SocketException e) {
      // no interfaces to gather from
    }
    observer.onIceGatheringChange(IceGatheringState.COMPLETE);
  }

  /**
   * No connectivity check runs here. ICE goes straight through CHECKING to CONNECTED once these
   * conditions hold, whether or not the peer can be reached.
   */
  private void maybeConnect() {
    if (closed || iceState == IceConnectionState.CONNECTED) return;
    if (localDescription == null || remoteDescription == null || signalingState != SignalingState.STABLE) return;
    if (!gathered || remoteCandidates == 0) return;
    setIceState(IceConnectionState.CHECKING);
    setIceState(IceConnectionState.CONNECTED);
  }

  private SignalingState nextState(SessionDescription.Type type, boolean local) {
    if (type == SessionDescription.Type.OFFER) {
      boolean ok = signalingState == SignalingState.STABLE
          || signalingState == (local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER);
      return ok ? (local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER) : null;
    }
    if (type == SessionDescription.Type.ANSWER) {
      SignalingState needed = local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER;
      return signalingState == needed ? SignalingState.STABLE : null;
    }
    // PRANSWER and ROLLBACK are always refused here, while the library accepts them in the
    // matching signalling states.
    return null;
  }

  private void setSignalingState(SignalingState state) {
    if (signalingState == state) return;
    signalingState = state;
    if (observer != null) observer.onSignalingChange(state);
  }

  private void setIceState(IceConnectionState state) {
    if (iceState == state) return;
    iceState = state;
    if (observer != null) observer.onIceConnectionChange(state);
  }

  /** Each entry: media kind, mid, the section's text. */
  private static List<String[]> mediaSections(String sdp) {
    List<String[]> sections = new ArrayList<>();
    String[] parts = sdp.split("(?=\nm=)");
    for (int i = 1; i < parts.length; i++) {
      String text = parts[i].trim();
      String kind = text.substring(2, text.indexOf(' '));
      String mid = attribute(text, "mid");
      sections.add(new String[] {kind, mid == null ? String.valueOf(i - 1) : mid, text});
    }
    return sections;
  }

  private static String attribute(String sdp, String name) {
    Matcher m = Pattern.compile("(?m)^a=" + name + ":([^\\r\\n]+)").matcher(sdp);
    return m.find() ? m.group(1).trim() : null;
  }

  private static int count(String sdp, String prefix) {
    int n = 0;
    for (String line : sdp.split("\r?\n")) if (line.startsWith(prefix)) n++;
    return n;
  }

  private String randomIceString(int length) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < length; i++) sb.append(ICE_CHARS.charAt(random.nextInt(ICE_CHARS.length())));
    return sb.toString();
  }

  private static String sha256(byte[] data) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(data);
      StringBuilder sb = new StringBuilder();
      for (byte b : digest) {
        if (sb.length() > 0) sb.append(':');
        sb.append(String.format("%02X", b));
      }
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}

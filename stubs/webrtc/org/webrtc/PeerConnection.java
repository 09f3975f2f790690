// Stand-in for WebRTC's org.webrtc.PeerConnection (the native engine does not load under
// Robolectric). It does the signalling half for real, inside one process, with no media:
// - an offer or answer lists the connection's local tracks (one m= line each, with its id) and, for
//   an offer, receive-only lines that the constraints ask for; its ice-ufrag is the connection's id;
// - setting the remote description reports each remote track not seen before through
//   Observer.onAddTrack; once both descriptions are set the connection "gathers" one host candidate
//   (on loopback) that names it;
// - adding the remote peer's candidate connects the two when they hold each other's descriptions
//   (IceConnectionState CHECKING, then CONNECTED); closing one tells its connected peer DISCONNECTED;
// - adding a track after a negotiation asks for a new one (onRenegotiationNeeded).
// Every observer call runs on one shared "signalling" thread, as the library's do.
package org.webrtc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PeerConnection {
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    /**
     * Declares four callbacks only. The library's Observer also declares others, such as
     * onSignalingChange and onIceGatheringChange.
     */
    public interface Observer {
        void onIceCandidate(IceCandidate candidate);
        void onIceConnectionChange(IceConnectionState newState);
        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
        void onRenegotiationNeeded();
    }

    public static class IceServer {
        public final List<String> urls;
        IceServer(List<String> urls) { this.urls = urls; }
        public static Builder builder(String url) { return new Builder(url); }
        public static class Builder {
            private final String url;
            Builder(String url) { this.url = url; }
            public IceServer createIceServer() { return new IceServer(java.util.Collections.singletonList(url)); }
        }
    }

    public static class RTCConfiguration {
        public final List<IceServer> iceServers;
        public RTCConfiguration(List<IceServer> iceServers) { this.iceServers = iceServers; }
    }

    private static final ExecutorService SIGNALLING = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "signalling_thread");
        t.setDaemon(true);
        return t;
    });
    private static final Map<String, PeerConnection> OPEN = new ConcurrentHashMap<>();

    private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    private final Observer observer;
    private final List<RtpSender> senders = new ArrayList<>();
    private final Map<String, MediaStreamTrack> remoteTracks = new LinkedHashMap<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private String remoteId;
    private boolean gathered;
    private int version;
    private IceConnectionState state = IceConnectionState.NEW;

    PeerConnection(Observer observer) {
        this.observer = observer;
        OPEN.put(id, this);
    }

    private static void post(Runnable r) { SIGNALLING.execute(r); }

    /**
     * Ignores streamIds. The description's msid names this connection's id as the stream, where
     * the library uses the ids given, so the remote side's MediaStream carries the sender
     * connection's id.
     */
    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        RtpSender sender = new RtpSender(track);
        synchronized (this) { senders.add(sender); }
        // Fires only after a local description is set. The library also asks for the first
        // negotiation when a track is added to a fresh connection.
        post(() -> { if (localDescription != null && state != IceConnectionState.CLOSED) observer.onRenegotiationNeeded(); });
        return sender;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, describe(constraints))));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        post(() -> {
            if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("no remote offer");
            } else {
                sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, describe(null)));
            }
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            localDescription = sdp;
            sdpObserver.onSetSuccess();
            gatherIfReady();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            String ufrag = null;
            List<String[]> tracks = new ArrayList<>();
            String kind = null;
            for (String line : sdp.description.split("\r\n")) {
                if (line.startsWith("a=ice-ufrag:")) ufrag = line.substring(12);
                else if (line.startsWith("m=")) kind = line.substring(2, line.indexOf(' '));
                else if (line.startsWith("a=msid:")) tracks.add(new String[] {kind, line.substring(line.indexOf(' ') + 1)});
            }
            if (ufrag == null) {
                sdpObserver.onSetFailure("no ice-ufrag");
                return;
            }
            remoteId = ufrag;
            remoteDescription = sdp;
            sdpObserver.onSetSuccess();
            for (String[] t : tracks) {
                if (remoteTracks.containsKey(t[1])) continue;
                MediaStreamTrack track = "video".equals(t[0]) ? new VideoTrack(t[1]) : new AudioTrack(t[1]);
                remoteTracks.put(t[1], track);
                MediaStream stream = new MediaStream(remoteId);
                if (track instanceof VideoTrack) stream.videoTracks.add((VideoTrack) track);
                else stream.audioTracks.add((AudioTrack) track);
                observer.onAddTrack(new RtpReceiver(track), new MediaStream[] {stream});
            }
            gatherIfReady();
        });
    }

    /** False while no remote description is set, as in the library: the caller keeps the candidate. */
    public boolean addIceCandidate(IceCandidate candidate) {
        if (remoteDescription == null) return false;
        String[] parts = candidate.sdp.split(" ");
        String from = parts[parts.length - 1];
        post(() -> {
            PeerConnection peer = OPEN.get(from);
            if (peer == null || !id.equals(peer.remoteId) || !from.equals(remoteId)) return;
            setState(IceConnectionState.CHECKING);
            setState(IceConnectionState.CONNECTED);
        });
        return true;
    }

    public IceConnectionState iceConnectionState() { return state; }

    public void close() {
        OPEN.remove(id);
        post(() -> {
            if (state == IceConnectionState.CLOSED) return;
            boolean wasConnected = state == IceConnectionState.CONNECTED;
            setState(IceConnectionState.CLOSED);
            PeerConnection peer = remoteId == null ? null : OPEN.get(remoteId);
            if (wasConnected && peer != null && id.equals(peer.remoteId) && peer.state == IceConnectionState.CONNECTED) {
                peer.setState(IceConnectionState.DISCONNECTED);
            }
        });
    }

    public void dispose() { close(); }

    private void setState(IceConnectionState s) {
        if (state == s || state == IceConnectionState.CLOSED) return;
        state = s;
        observer.onIceConnectionChange(s);
    }

    private void gatherIfReady() {
        // Waits for the remote description too, whereas the library starts gathering once the
        // local description is set. It yields a single loopback candidate.
        if (gathered || localDescription == null || remoteDescription == null) return;
        gathered = true;
        observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host ufrag " + id));
    }

    private synchronized String describe(MediaConstraints constraints) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(id).append(' ').append(++version)
                .append(" IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=ice-ufrag:").append(id).append("\r\n");
        int mid = 0;
        boolean audio = false;
        boolean video = false;
        for (RtpSender s : senders) {
            MediaStreamTrack t = s.track();
            if (t == null) continue;
            audio |= t.kind().equals("audio");
            video |= t.kind().equals("video");
            sdp.append("m=").append(t.kind()).append(" 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:").append(mid++)
                    .append("\r\na=sendrecv\r\na=msid:").append(id).append(' ').append(t.id()).append("\r\n");
        }
        if (constraints != null) {
            if (!audio && constraints.isTrue("OfferToReceiveAudio")) sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:").append(mid++).append("\r\na=recvonly\r\n");
            if (!video && constraints.isTrue("OfferToReceiveVideo")) sdp.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:").append(mid++).append("\r\na=recvonly\r\n");
        }
        return sdp.toString();
    }
}

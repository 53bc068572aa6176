// Stand-in for the Agora RTC SDK's io.agora.rtc2.RtcEngine (video engine, camera, renderer; no package is
// served). It renders and sends nothing: it keeps the engine's state (channel, role, mutes, preview) and calls
// the registered IRtcEngineEventHandlers on the main thread when the app joins, leaves, changes role or mutes,
// so that the app's screens run. One engine exists at a time, as create/destroy imply.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.internal.LastmileProbeConfig;
import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.CameraCapturerConfiguration;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEngine {
    private static RtcEngine instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private final String appId;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = Constants.CLIENT_ROLE_BROADCASTER;
    private String channel;
    private int uid;
    private String token;
    private long joinedAt;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean speakerphone;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean remoteAudioMuted;
    private boolean frontCamera = true;
    private boolean beautyEnabled;
    private int recordingVolume = 100;
    private VideoCanvas localCanvas;
    private VideoCanvas remoteCanvas;
    private VideoEncoderConfiguration encoderConfiguration;
    private BeautyOptions beautyOptions;

    private RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        if (handler != null) handlers.add(handler);
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngine needs a context and an app id");
        }
        if (instance == null) instance = new RtcEngine(appId, handler);
        else if (handler != null) instance.addHandler(handler);
        return instance;
    }

    public static synchronized void destroy() {
        RtcEngine engine = instance;
        instance = null;
        if (engine != null) {
            engine.channel = null;
            engine.handlers.clear();
        }
    }

    /**
     * Handlers are called on the main thread here. The SDK calls them on its own worker thread, so
     * with the SDK any view updates made in a callback have to be posted to the main thread.
     */
    private void dispatch(Callback callback) {
        for (IRtcEngineEventHandler handler : handlers) {
            mainHandler.post(() -> {
                if (handlers.contains(handler)) callback.call(handler);
            });
        }
    }

    private interface Callback {
        void call(IRtcEngineEventHandler handler);
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        if (handler != null && !handlers.contains(handler)) handlers.add(handler);
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        int old = clientRole;
        clientRole = role;
        if (channel != null && old != role) dispatch(h -> h.onClientRoleChanged(old, role));
        return 0;
    }

    public int getClientRole() {
        return clientRole;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) return -2;
        if (channel != null) return -17;
        this.token = token;
        this.channel = channelName;
        this.uid = optionalUid;
        this.joinedAt = System.currentTimeMillis();
        dispatch(h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING, 0));
        // The uid passed in is reported back unchanged, even when it is 0. The SDK instead assigns
        // a uid when given 0 and reports that one.
        dispatch(h -> h.onJoinChannelSuccess(channelName, optionalUid, 0));
        dispatch(h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED,
                Constants.CONNECTION_CHANGED_JOIN_SUCCESS));
        return 0;
    }

    public int joinChannel(String token, String channelName, int uid, ChannelMediaOptions options) {
        if (options != null && options.clientRoleType != null) clientRole = options.clientRoleType;
        if (options != null && options.autoSubscribeAudio != null) remoteAudioMuted = !options.autoSubscribeAudio;
        return joinChannel(token, channelName, "", uid);
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        // users is always 1 here, whereas the SDK reports the number of users in the channel.
        stats.users = 1;
        channel = null;
        dispatch(h -> h.onLeaveChannel(stats));
        dispatch(h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED,
                Constants.CONNECTION_CHANGED_LEAVE_CHANNEL));
        return 0;
    }

    public String getChannel() {
        return channel;
    }

    public int renewToken(String token) {
        if (token == null || token.isEmpty()) return -2;
        this.token = token;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvas = canvas;
        return 0;
    }

    public int startPreview() {
        previewing = true;
        dispatch(h -> h.onLocalVideoStateChanged(0, 1, 0));
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        dispatch(h -> h.onLocalVideoStateChanged(0, 0, 0));
        return 0;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public int setAudioProfile(int profile) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setAudioScenario(int scenario) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return 0;
    }

    public int startLastmileProbeTest(LastmileProbeConfig config) {
        // This always reports QUALITY_GOOD at once and never calls onLastmileProbeResult. The SDK
        // measures the network and reports both.
        dispatch(h -> h.onLastmileQuality(Constants.QUALITY_GOOD));
        return 0;
    }

    public int stopLastmileProbeTest() {
        return 0;
    }

    public int takeSnapshot(int uid, String filePath) {
        // There is no rendered frame to save: the snapshot is reported as failed.
        dispatch(h -> h.onSnapshotTaken(uid, filePath, 0, 0, -1));
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        dispatch(h -> h.onLocalAudioStateChanged(muted ? 0 : 1, 0));
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        dispatch(h -> h.onLocalVideoStateChanged(0, muted ? 0 : 1, 0));
        return 0;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public boolean isRemoteAudioMuted() {
        return remoteAudioMuted;
    }

    public int adjustRecordingSignalVolume(int volume) {
        recordingVolume = volume;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int setCameraCapturerConfiguration(CameraCapturerConfiguration configuration) {
        frontCamera = configuration.cameraDirection == CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT;
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        beautyEnabled = enabled;
        beautyOptions = options;
        return 0;
    }

    /**
     * The arguments are ignored and onAudioVolumeIndication is never called here, unlike the SDK,
     * which reports volumes at the given interval.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }
}

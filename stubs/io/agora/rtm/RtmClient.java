// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmClient (no package is served): an in-memory messaging client.
// Clients of one process share channels by id: what one logged-in member sends in a channel reaches the
// listeners of the other members there; joins and leaves update the others' member counts.
package io.agora.rtm;

import android.content.Context;

public class RtmClient {
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    public static final int CONNECTION_CHANGE_REASON_LOGOUT = 8;

    static final int ERR_NOT_LOGGED_IN = 102;
    static final int ERR_INVALID_ARGUMENT = 2;

    private final RtmClientListener listener;
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("RtmClient needs a context and an app id");
        }
        return new RtmClient(listener);
    }

    /**
     * The token is ignored, and the listener hears CONNECTED at once on the calling thread. The
     * RTM SDK uses the token to authenticate and reports CONNECTING before CONNECTED,
     * asynchronously.
     */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty()) {
            if (callback != null) callback.onFailure(new ErrorInfo(ERR_INVALID_ARGUMENT, "empty user id"));
            return;
        }
        this.userId = userId;
        if (listener != null) {
            listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
        }
        if (callback != null) callback.onSuccess(null);
    }

    public void logout(ResultCallback<Void> callback) {
        userId = null;
        if (listener != null) {
            listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
        }
        if (callback != null) callback.onSuccess(null);
    }

    String getUserId() {
        return userId;
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        if (channelId == null || channelId.isEmpty()) return null;
        return new RtmChannel(this, channelId, listener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage("");
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    public void release() {
        userId = null;
    }
}

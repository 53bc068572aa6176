/*
 * Implements every RTM client callback as an empty method, so registering it as a client listener
 * discards connection, message, presence and token events.
 */
package app.core;

import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.Map;

public final class RtmClientAdapter implements RtmClientListener {

    @Override
    public void onConnectionStateChanged(int state, int reason) {
    }

    @Override
    public void onMessageReceived(RtmMessage message, String peerId) {
    }

    @Override
    public void onPeersOnlineStatusChanged(Map peerStatus) {
    }

    /**
     * Token expiry is ignored here, so this listener starts no token renewal.
     */
    @Override
    public void onTokenExpired() {
    }

    @Override
    public void onTokenPrivilegeWillExpire() {
    }

}

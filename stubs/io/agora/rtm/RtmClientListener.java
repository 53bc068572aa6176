// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmClientListener (no package is served).
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onPeersOnlineStatusChanged(Map<String, Integer> peerStatus);

    void onTokenExpired();

    void onTokenPrivilegeWillExpire();
}

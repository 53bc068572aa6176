// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmChannel (no package is served): one client's membership of an
// in-memory channel (see RtmClient).
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {
    private static final Map<String, List<RtmChannel>> joined = new HashMap<>();

    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    private String memberId;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public String getId() {
        return channelId;
    }

    private RtmChannelMember member() {
        return new RtmChannelMember(memberId, channelId);
    }

    private static List<RtmChannel> othersOf(RtmChannel channel) {
        List<RtmChannel> others = new ArrayList<>(joined.getOrDefault(channel.channelId, new ArrayList<>()));
        others.remove(channel);
        return others;
    }

    /**
     * The callback and the listeners run synchronously on the calling thread before join returns.
     * The RTM SDK calls them later, on its own thread.
     */
    public void join(ResultCallback<Void> callback) {
        List<RtmChannel> others;
        int count;
        synchronized (joined) {
            if (client.getUserId() == null) {
                if (callback != null) callback.onFailure(new ErrorInfo(RtmClient.ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            memberId = client.getUserId();
            List<RtmChannel> members = joined.computeIfAbsent(channelId, k -> new ArrayList<>());
            if (!members.contains(this)) members.add(this);
            others = othersOf(this);
            count = members.size();
        }
        if (callback != null) callback.onSuccess(null);
        for (RtmChannel other : others) {
            if (other.listener != null) other.listener.onMemberJoined(member());
        }
        for (RtmChannel each : others) {
            if (each.listener != null) each.listener.onMemberCountUpdated(count);
        }
        if (listener != null) listener.onMemberCountUpdated(count);
    }

    public void leave(ResultCallback<Void> callback) {
        List<RtmChannel> others;
        boolean wasJoined;
        synchronized (joined) {
            List<RtmChannel> members = joined.getOrDefault(channelId, new ArrayList<>());
            wasJoined = members.remove(this);
            if (members.isEmpty()) joined.remove(channelId);
            others = new ArrayList<>(members);
        }
        if (callback != null) callback.onSuccess(null);
        if (!wasJoined) return;
        for (RtmChannel other : others) {
            if (other.listener != null) {
                other.listener.onMemberLeft(member());
                other.listener.onMemberCountUpdated(others.size());
            }
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        List<RtmChannel> others;
        synchronized (joined) {
            if (!joined.getOrDefault(channelId, new ArrayList<>()).contains(this)) {
                if (callback != null) callback.onFailure(new ErrorInfo(RtmClient.ERR_NOT_LOGGED_IN, "not in channel"));
                return;
            }
            others = othersOf(this);
        }
        if (callback != null) callback.onSuccess(null);
        for (RtmChannel other : others) {
            if (other.listener != null) other.listener.onMessageReceived(new RtmMessage(message.getText()), member());
        }
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        List<RtmChannelMember> members = new ArrayList<>();
        synchronized (joined) {
            for (RtmChannel each : joined.getOrDefault(channelId, new ArrayList<>())) members.add(each.member());
        }
        if (callback != null) callback.onSuccess(members);
    }

    public void release() {
        leave(null);
    }
}

// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmChannelListener (no package is served): what a channel member
// hears from the others. The callbacks that the app's listeners may leave out have empty bodies.
package io.agora.rtm;

import java.util.List;

public interface RtmChannelListener {
    void onMemberCountUpdated(int memberCount);

    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);

    default void onAttributesUpdated(List<RtmChannelAttribute> attributes) {}

    default void onImageMessageReceived(RtmImageMessage message, RtmChannelMember fromMember) {}

    default void onFileMessageReceived(RtmFileMessage message, RtmChannelMember fromMember) {}

    default void onMemberJoined(RtmChannelMember member) {}

    default void onMemberLeft(RtmChannelMember member) {}
}

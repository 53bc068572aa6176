/*
 * Callback contract passing a ready GroupChatVideoActivity to its implementer.
 */
package app.groupchat;

import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatVideoActivity;

public interface GroupChatVideoListener {
    void onVideoReady(GroupChatVideoActivity videoActivity);
}

/*
 * Callback contract passing a ready GroupChatMemberListActivity to its implementer.
 */
package app.groupchat;

import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatMemberListActivity;

public interface GroupChatMemberListListener {
    void onMemberListReady(GroupChatMemberListActivity activity);
}

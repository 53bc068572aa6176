/*
 * Callback contract delivering a GroupChatActionSheet to its implementer once ready.
 */
package app.groupchat;

import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActionSheet;

public interface GroupChatActionSheetListener {
    void onActionSheetReady(GroupChatActionSheet actionSheet);
}

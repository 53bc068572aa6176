/*
 * Callback contract that passes a ready GroupChatSettingListActivity to its implementer.
 */
package app.groupchat;

import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatSettingListActivity;

public interface GroupChatSettingListListener {
    void onSettingListReady(GroupChatSettingListActivity listActivity);
}

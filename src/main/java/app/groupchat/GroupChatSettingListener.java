/*
 * Callback contract passing a ready GroupChatSettingActivity to its implementer.
 */
package app.groupchat;

import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatSettingActivity;

public interface GroupChatSettingListener {
    void onSettingReady(GroupChatSettingActivity settingActivity);
}

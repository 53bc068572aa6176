/*
 * Callback contract handing a ready GroupChatActivity to its implementer.
 */
package app.groupchat;

import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatActivity;

public interface GroupChatActivityListener {
    void onActivityReady(GroupChatActivity activity);
}

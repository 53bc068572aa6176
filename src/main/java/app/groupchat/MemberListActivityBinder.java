/*
 * Static setter storing an OwnerLorderioState into a GroupChatMemberListActivity's userAppModel
 * field, replacing any value already there.
 */
package app.groupchat;

import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatMemberListActivity;

import app.account.api.OwnerLorderioState;

public abstract class MemberListActivityBinder {
    public static void bindMemberList(GroupChatMemberListActivity activity, OwnerLorderioState value) {
        activity.userAppModel = value;
    }
}

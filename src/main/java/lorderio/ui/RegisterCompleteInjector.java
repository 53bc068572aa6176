/*
 * Static setters that write an OwnerIntents helper, a GroupChatIntents helper and the owner state
 * into a RegisterMemberCompleteActivity's fields. Each setter overwrites only its own field
 * without checking for null, so the calls are independent of order and can be repeated.
 */
package lorderio.ui;

import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.RegisterMemberCompleteActivity;

import app.account.api.OwnerLorderioState;
import app.intents.GroupChatIntents;
import app.intents.OwnerIntents;

public abstract class RegisterCompleteInjector {
    public static void setLorderioDirections(RegisterMemberCompleteActivity activity, OwnerIntents lorderioDirections) {
        activity.lorderioDirections = lorderioDirections;
    }

    public static void setGroupChatDirections(RegisterMemberCompleteActivity activity, GroupChatIntents groupChatDirections) {
        activity.groupChatDirections = groupChatDirections;
    }

    public static void setUserAppModel(RegisterMemberCompleteActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}

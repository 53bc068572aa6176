/*
 * Static setters that write each given collaborator straight into the matching field of a
 * MemberInfoActivity, replacing any earlier value without checks. The two setters touch different
 * fields, so they can be called in either order.
 */
package lorderio.ui;

import com.dalvorix.skiyaki.bitfanUser.feature.lorderio.MemberInfoActivity;

import app.account.api.OwnerLorderioState;
import app.intents.CourseIntents;

public abstract class MemberInfoInjector {
    public static void setSubscriptionDirections(MemberInfoActivity activity, CourseIntents subscriptionDirections) {
        activity.subscriptionDirections = subscriptionDirections;
    }

    public static void setUserAppModel(MemberInfoActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}

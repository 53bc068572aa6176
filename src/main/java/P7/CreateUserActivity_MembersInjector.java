/*
 * Two static setters the activity graph can call for CreateUserActivity; each assigns its argument
 * to the matching field with no check, so a null argument leaves the field null, and tabDirections
 * takes PurchaseIntents.
 */
package P7;

import app.account.api.OwnerLorderioState;
import app.intents.PurchaseIntents;
import com.dalvorix.skiyaki.bitfanUser.feature.intro.CreateUserActivity;

/** Hilt's members injector of CreateUserActivity: injectTabDirections sets its tab directions, injectUserAppModel its user state. */
public final class CreateUserActivity_MembersInjector {
    private CreateUserActivity_MembersInjector() {}

    public static void injectTabDirections(CreateUserActivity activity, PurchaseIntents tabDirections) {
        activity.tabDirections = tabDirections;
    }

    public static void injectUserAppModel(CreateUserActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}

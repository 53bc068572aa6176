package P7;

import app.account.api.OwnerLorderioState;
import app.intents.PurchaseIntents;
import com.dalvorix.skiyaki.bitfanUser.feature.intro.CreateUserActivity;

/** Hilt's members injector of CreateUserActivity: a sets its tab directions, b its user state. */
public final class k_2 {
    private k_2() {}

    public static void a(CreateUserActivity activity, PurchaseIntents tabDirections) {
        activity.tabDirections = tabDirections;
    }

    public static void b(CreateUserActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}

/*
 * One static setter stores the given state reference in the activity's field, with no check or
 * copy; a null argument is stored as null.
 */
package Z7;

import app.account.api.OwnerLorderioState;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.TipHistoryActivity;

/** Hilt's members injector of TipHistoryActivity: injectUserAppModel(activity, state) sets its injected userAppModel. */
public final class TipHistoryActivity_MembersInjector {
    private TipHistoryActivity_MembersInjector() {}

    public static void injectUserAppModel(TipHistoryActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}

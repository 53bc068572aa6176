package Z7;

import app.account.api.OwnerLorderioState;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.TipHistoryActivity;

/** Hilt's members injector of TipHistoryActivity: a(activity, state) sets its injected userAppModel. */
public final class l4_2 {
    private l4_2() {}

    public static void a(TipHistoryActivity activity, OwnerLorderioState userAppModel) {
        activity.userAppModel = userAppModel;
    }
}

package Z7;

import app.account.api.OwnerLorderioState;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.FollowListFragment2;

/** Hilt's members injector of the owner's follower list {@link FollowListFragment2}: a(fragment, state) sets its userAppModel. */
public final class F1_2 {
    private F1_2() {}

    public static void a(FollowListFragment2 fragment, OwnerLorderioState userAppModel) {
        fragment.userAppModel = userAppModel;
    }
}

/*
 * Stores the given user model reference in the fragment's field in one static call. The field must
 * be public, since the fragment lives in another package.
 */
package Z7;

import app.account.api.OwnerLorderioState;
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.FollowListFragment2;

/** Hilt's members injector of the owner's follower list {@link FollowListFragment2}: injectUserAppModel(fragment, state) sets its userAppModel. */
public final class FollowListFragment2_MembersInjector {
    private FollowListFragment2_MembersInjector() {}

    public static void injectUserAppModel(FollowListFragment2 fragment, OwnerLorderioState userAppModel) {
        fragment.userAppModel = userAppModel;
    }
}

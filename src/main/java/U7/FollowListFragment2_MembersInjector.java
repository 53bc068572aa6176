/*
 * Its single static method writes the given OwnerIntents into the fragment's lorderioDirections
 * field, replacing any prior value; HomeFragment's and MyPageFragment's injectors set a field of
 * the same name and type.
 */
package U7;

import app.intents.OwnerIntents;
import com.dalvorix.skiyaki.bitfanUser.feature.mypage.FollowListFragment2;

/**
 * Members injector of FollowListFragment2 (what Hilt generates as its _MembersInjector): injectLorderioDirections sets
 * the owner screens' intents the list opens an owner with.
 */
public final class FollowListFragment2_MembersInjector {
    private FollowListFragment2_MembersInjector() {
    }

    public static void injectLorderioDirections(FollowListFragment2 fragment, OwnerIntents lorderioDirections) {
        fragment.lorderioDirections = lorderioDirections;
    }
}

package U7;

import app.intents.OwnerIntents;
import com.dalvorix.skiyaki.bitfanUser.feature.mypage.FollowListFragment2;

/**
 * Members injector of FollowListFragment2 (what Hilt generates as its _MembersInjector): a sets
 * the owner screens' intents the list opens an owner with.
 */
public final class g_2 {
    private g_2() {
    }

    public static void a(FollowListFragment2 fragment, OwnerIntents lorderioDirections) {
        fragment.lorderioDirections = lorderioDirections;
    }
}

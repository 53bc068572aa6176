package M7;

import app.followers.HomeFragment;
import app.intents.GroupChatIntents;
import app.intents.OwnerIntents;
import app.intents.VideoIntents;

/** Hilt's members injector of {@link HomeFragment}: static setters of its injected fields. */
public final class r_2 {
    private r_2() {}

    public static void a(HomeFragment fragment, OwnerIntents lorderioDirections) {
        fragment.lorderioDirections = lorderioDirections;
    }

    public static void b(HomeFragment fragment, GroupChatIntents homeDirections) {
        fragment.homeDirections = homeDirections;
    }

    public static void c(HomeFragment fragment, VideoIntents noticeDirections) {
        fragment.noticeDirections = noticeDirections;
    }
}

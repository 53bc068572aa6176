/*
 * Three static setters, one per injected HomeFragment field, each a plain assignment with no check
 * and no required order; the field names don't follow their types, as homeDirections takes
 * GroupChatIntents and noticeDirections takes VideoIntents.
 */
package M7;

import app.followers.HomeFragment;
import app.intents.GroupChatIntents;
import app.intents.OwnerIntents;
import app.intents.VideoIntents;

/** Hilt's members injector of {@link HomeFragment}: static setters of its injected fields. */
public final class HomeFragment_MembersInjector {
    private HomeFragment_MembersInjector() {}

    public static void injectLorderioDirections(HomeFragment fragment, OwnerIntents lorderioDirections) {
        fragment.lorderioDirections = lorderioDirections;
    }

    public static void injectHomeDirections(HomeFragment fragment, GroupChatIntents homeDirections) {
        fragment.homeDirections = homeDirections;
    }

    public static void injectNoticeDirections(HomeFragment fragment, VideoIntents noticeDirections) {
        fragment.noticeDirections = noticeDirections;
    }
}

package P9;

import app.groupchat3.GroupChatOwnerListSheet;
import app.intents.CourseIntents;
import app.intents.GroupChatIntents;
import app.intents.UserIntents;

/**
 * Members injector of {@link GroupChatOwnerListSheet}: the graph sets the sheet's injected fields
 * through these.
 */
public final class F_2 {
    private F_2() {
    }

    public static void a(GroupChatOwnerListSheet instance, GroupChatIntents groupChatDirections) {
        instance.groupChatDirections = groupChatDirections;
    }

    public static void b(GroupChatOwnerListSheet instance, UserIntents settingDirections) {
        instance.settingDirections = settingDirections;
    }

    public static void c(GroupChatOwnerListSheet instance, CourseIntents subscriptionDirections) {
        instance.subscriptionDirections = subscriptionDirections;
    }
}

/*
 * Each static method writes one argument into the sheet's field of the same name, with no order
 * between them; the field names don't always name the type, as groupChatDirections takes
 * GroupChatIntents, settingDirections UserIntents and subscriptionDirections CourseIntents.
 */
package P9;

import app.groupchat3.GroupChatOwnerListSheet;
import app.intents.CourseIntents;
import app.intents.GroupChatIntents;
import app.intents.UserIntents;

/**
 * Members injector of {@link GroupChatOwnerListSheet}: the graph sets the sheet's injected fields
 * through these.
 */
public final class GroupChatOwnerListSheet_MembersInjector {
    private GroupChatOwnerListSheet_MembersInjector() {
    }

    public static void injectGroupChatDirections(GroupChatOwnerListSheet instance, GroupChatIntents groupChatDirections) {
        instance.groupChatDirections = groupChatDirections;
    }

    public static void injectSettingDirections(GroupChatOwnerListSheet instance, UserIntents settingDirections) {
        instance.settingDirections = settingDirections;
    }

    public static void injectSubscriptionDirections(GroupChatOwnerListSheet instance, CourseIntents subscriptionDirections) {
        instance.subscriptionDirections = subscriptionDirections;
    }
}

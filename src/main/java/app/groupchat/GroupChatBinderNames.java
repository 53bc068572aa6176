/*
 * Holds a fully qualified class name string in a public static field.
 */
package app.groupchat;

public abstract class GroupChatBinderNames {
    public static String groupChatBinderName = "app.groupchat.GroupChatMembersViewModel";
}

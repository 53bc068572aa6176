/*
 * Holds a fully qualified class name string in a public static field.
 */
package app.groupchat;

public abstract class GroupChatClassNames {
    public static String groupChatClassName = "app.groupchat.GroupChatMembersViewModel";
}

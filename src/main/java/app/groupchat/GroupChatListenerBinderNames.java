/*
 * Holds a fully qualified class name string in a public static field.
 */
package app.groupchat;

public abstract class GroupChatListenerBinderNames {
    public static String groupChatListenerBinderName = "com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatViewModel";
}

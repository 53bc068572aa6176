/*
 * Holds a fully qualified class name string in a public static field.
 */
package app.groupchat;

public abstract class GroupChatListenerClassNames {
    public static String groupChatListenerClassName = "com.dalvorix.skiyaki.bitfanUser.feature.groupchat.GroupChatViewModel";
}

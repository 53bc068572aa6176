/*
 * Holds a fully qualified class name string in a public static field.
 */
package app.groupchat;

public abstract class MemberListBinderNames {
    public static String memberListBinderName = "app.groupchat.LorderioChatViewModel";
}

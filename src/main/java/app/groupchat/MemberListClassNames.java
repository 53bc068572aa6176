/*
 * Holds a fully qualified class name string in a public static field.
 */
package app.groupchat;

public abstract class MemberListClassNames {
    public static String memberListClassName = "app.groupchat.LorderioChatViewModel";
}

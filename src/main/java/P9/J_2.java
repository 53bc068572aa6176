/*
 * Holds the view model's fully qualified class name as a plain string.
 */
package P9;

/** Hilt's lazy class key of app.groupchat3.GroupChatViewModel in the map of view model keys. */
public final class J_2 {
    private J_2() {}

    public static String a = "app.groupchat3.GroupChatViewModel";
}

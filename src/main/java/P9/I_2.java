/*
 * Same class-name string as J_2; edit both together if the view model moves.
 */
package P9;

/** Hilt's lazy class key of app.groupchat3.GroupChatViewModel in the assisted view model factory map. */
public final class I_2 {
    private I_2() {}

    public static String a = "app.groupchat3.GroupChatViewModel";
}

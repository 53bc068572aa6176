/*
 * a() is constant true, independent of any runtime state.
 */
package P9;

/** Hilt's key provider of app.groupchat3.GroupChatViewModel: the key is always present. */
public final class H_2 {
    private H_2() {}

    public static boolean a() {
        return true;
    }
}

/*
 * a() returns true on every call, and no state is kept.
 */
package ma;

/** Hilt's key module of FeedOwnerViewModel: a() marks it as a Hilt view model in the activity's key set. */
public final class w_2 {
    private w_2() {}

    public static boolean a() {
        return true;
    }
}

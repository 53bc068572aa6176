/*
 * Same string as b0_2; a rename of the view model class must update both.
 */
package U7;

/** Map key of {@link app.userprofile.UserProfileViewModel} in the graph's view model providers (Hilt's lazy class key name). */
public final class a0_2 {
    public static final String a = "app.userprofile.UserProfileViewModel";

    private a0_2() {}
}

/*
 * The string must match the view model's fully qualified class name exactly, character for
 * character.
 */
package P7;

/** Hilt's lazy class key of CreateUserViewModel in the view model map (ViewModelComponent): the view model's class name. */
public final class q_2 {
    public static final String a = "com.dalvorix.skiyaki.bitfanUser.feature.intro.CreateUserViewModel";

    private q_2() {}
}

package component;

/** Hilt's Preconditions under the name the Hilt bases use. */
public final class Preconditions {
    private Preconditions() {}

    public static void checkArgument(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkArgument(expression, message);
    }
}

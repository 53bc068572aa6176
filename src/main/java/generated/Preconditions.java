package generated;

/** Hilt's Preconditions under the name the Hilt bases use. */
public final class Preconditions {
    private Preconditions() {}

    public static void checkState(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }
}

package Qa;

import dagger.hilt.internal.Preconditions;

/** Hilt's Preconditions under its coded name. */
public final class d_2 {
    private d_2() {}

    public static void c(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}

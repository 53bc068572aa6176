/*
 * Static argument guards that throw on failure and otherwise return their input, so calls can be
 * chained inline. Messages are turned into text with String.valueOf only when a check fails, so a
 * null message becomes "null".
 */
package auth.config;

import android.text.TextUtils;

public abstract class Checks {
    public static void checkArgument(boolean condition, Object errorMessage) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * String.format runs only on failure, so a passing check pays no formatting cost.
     */
    public static void checkArgumentFormat(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    /**
     * A null value fails first with NullPointerException; an empty string then fails with
     * IllegalArgumentException. Both use the same message.
     */
    public static String checkNotEmpty(String value, Object errorMessage) {
        checkNotNull(value, errorMessage);
        checkArgument(!TextUtils.isEmpty(value), errorMessage);
        return value;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    /**
     * Calling getClass() on null throws NullPointerException, which gives a null check with no
     * message.
     */
    public static <T> T requireNonNull(T reference) {
        reference.getClass();
        return reference;
    }

    /**
     * Null passes through unchanged; only a non-null empty string is rejected.
     */
    public static String checkNullableNotEmpty(String value, Object errorMessage) {
        if (value != null) {
            checkNotEmpty(value, errorMessage);
        }
        return value;
    }
}

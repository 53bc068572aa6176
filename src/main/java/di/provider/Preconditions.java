package di.provider;

/**
 * Null guards for the provider classes, each with a message suited to its context. All of them
 * except checkBound return the reference, so checks can be chained.
 */
public abstract class Preconditions {
    public static void checkBound(Object reference, Class<?> type) {
        if (reference == null) {
            // The message names the type; for example, a missing String gives "java.lang.String
            // must be set".
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> T checkNotNullMessage(T reference, String errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(errorMessage);
    }

    public static <T> T checkProvidesResult(T reference) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static <T> T requireNonNull(T reference) {
        // Calling getClass() on null throws NullPointerException with no message.
        reference.getClass();
        return reference;
    }
}

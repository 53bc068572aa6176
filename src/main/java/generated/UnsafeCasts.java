package generated;

/** Hilt's UnsafeCasts under the name the Hilt bases use. */
public final class UnsafeCasts {
    private UnsafeCasts() {}

    public static <T> T unsafeCast(Object object) {
        return dagger.hilt.internal.UnsafeCasts.unsafeCast(object);
    }
}

package component;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt's UnsafeCasts under the name the Hilt bases use. */
public final class ComponentProvider {
    private ComponentProvider() {}

    public static <T> T find(Object object) {
        return UnsafeCasts.unsafeCast(object);
    }
}

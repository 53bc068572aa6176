/*
 * Lets an implementor supply only h(); the default generatedComponent() calls it, so both return
 * the same object.
 */
package Qa;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager under the coded name the Hilt bases implement; h() is its generatedComponent(). */
public interface c_2 extends GeneratedComponentManager<Object> {
    Object h();

    @Override
    default Object generatedComponent() {
        return h();
    }
}

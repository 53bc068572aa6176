package component;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager under the name the Hilt bases of this package use. */
public interface GeneratedComponentHolder extends GeneratedComponentManager<Object> {
}

package injection;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hilt's GeneratedComponentManagerHolder (the application that holds the graph) under the name the Hilt bases use. */
public interface ComponentManagerProvider extends GeneratedComponentManagerHolder {
}

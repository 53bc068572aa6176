/*
 * Builds Hilt's own activity component manager for the given activity and passes its component
 * through unchanged, so every generatedComponent call goes to that one manager.
 */
package component;

import android.app.Activity;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's ActivityComponentManager under the name the Hilt activity bases use. */
public class ActivityComponentManager implements GeneratedComponentManager<Object> {
    private final dagger.hilt.android.internal.managers.ActivityComponentManager manager;

    public ActivityComponentManager(Activity activity) {
        manager = new dagger.hilt.android.internal.managers.ActivityComponentManager(activity);
    }

    @Override
    public Object generatedComponent() {
        return manager.generatedComponent();
    }

    /**
     * Each call returns a new wrapper around the holder the manager gives back.
     */
    public ActivityComponentLifecycle getSavedStateHandleHolder() {
        return new ActivityComponentLifecycle(manager.getSavedStateHandleHolder());
    }
}

/*
 * Keeps one SavedStateHandleHolder, fixed at construction, and forwards every call to it without
 * keeping any state of its own.
 */
package component;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Hilt's SavedStateHandleHolder under the name the Hilt activity bases use: register sets its extras, release clears it. */
public final class ActivityComponentLifecycle {
    private final SavedStateHandleHolder holder;

    /**
     * Package-private; in this package ActivityComponentManager.getSavedStateHandleHolder builds
     * it.
     */
    ActivityComponentLifecycle(SavedStateHandleHolder holder) {
        this.holder = holder;
    }

    public boolean isRegistrable() {
        return holder.isInvalid();
    }

    public void register(CreationExtras extras) {
        holder.setExtras(extras);
    }

    public void release() {
        holder.clear();
    }
}

/*
 * Wraps one Hilt SavedStateHandleHolder and passes each call straight to it, so all state stays in
 * Hilt's holder.
 */
package managers;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Hilt's SavedStateHandleHolder under the name the Hilt activity bases use. */
public final class ActivityComponentLifecycle {
    private final SavedStateHandleHolder holder;

    /**
     * Package-private, so only classes in managers, such as ActivityComponentManager, can build
     * it.
     */
    ActivityComponentLifecycle(SavedStateHandleHolder holder) {
        this.holder = holder;
    }

    public boolean isInvalid() {
        return holder.isInvalid();
    }

    public void setExtras(CreationExtras extras) {
        holder.setExtras(extras);
    }

    public void clear() {
        holder.clear();
    }
}

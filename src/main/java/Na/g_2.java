/*
 * Wraps one SavedStateHandleHolder fixed at construction and forwards a(), b() and c() to it;
 * holder() returns that same instance, the one La.b_2 and Na.a_2.b() put inside a new wrapper.
 */
package Na;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Hilt's SavedStateHandleHolder under its coded name: a() clears it, b() tells if it is invalid, c() sets its extras. */
public final class g_2 {
    private final SavedStateHandleHolder holder;

    public g_2(SavedStateHandleHolder holder) {
        this.holder = holder;
    }

    public SavedStateHandleHolder holder() {
        return holder;
    }

    public void a() {
        holder.clear();
    }

    public boolean b() {
        return holder.isInvalid();
    }

    public void c(CreationExtras extras) {
        holder.setExtras(extras);
    }
}

/*
 * Creates one ActivityComponentManager per instance from the activity; h() returns its generated
 * component, which Qa.c_2's default generatedComponent() also reaches, and b() wraps its holder in
 * a new g_2 on every call.
 */
package Na;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/** Hilt's ActivityComponentManager under the coded name the activity bases use: h() is the activity graph, b() its saved-state holder. */
public class a_2 implements Qa.c_2 {
    private final ActivityComponentManager manager;

    public a_2(Activity activity) {
        manager = new ActivityComponentManager(activity);
    }

    @Override
    public Object h() {
        return manager.generatedComponent();
    }

    public g_2 b() {
        return new g_2(manager.getSavedStateHandleHolder());
    }
}

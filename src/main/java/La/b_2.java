/*
 * Runs Hilt's retained-component builder through short-named methods: savedStateHandleHolder()
 * wraps the library holder and passes it on, and build() calls a().
 */
package La;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Hilt's ActivityRetainedComponentBuilder under its coded name: b(holder) takes the saved-state holder, a() builds the retained graph. */
public interface b_2 extends ActivityRetainedComponentBuilder {
    b_2 b(Na.g_2 holder);

    ActivityRetainedComponent a();

    @Override
    default ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // Each call makes a new Na.g_2 around the holder, so b() receives the wrapper and not the
        // library object.
        return b(new Na.g_2(holder));
    }

    @Override
    default ActivityRetainedComponent build() {
        return a();
    }
}

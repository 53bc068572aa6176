/*
 * Its inject casts h()'s result to VideoFilterSheetInjector and this fragment to VideoFilterSheet,
 * so any other subclass throws ClassCastException there.
 */
package videofilter.ui;

import app.ui.HiltScreenFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of VideoFilterSheet: injects the fragment once when it is attached.
 */
public abstract class BottomSheetBase extends HiltScreenFragment {

    @Override
    protected void inject() {
        ((VideoFilterSheetInjector) h()).injectVideoFilterSheet((VideoFilterSheet) UnsafeCasts.unsafeCast(this));
    }
}

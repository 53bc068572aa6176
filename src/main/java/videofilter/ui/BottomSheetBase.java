package videofilter.ui;

import app.ui.HiltScreenFragment;

/**
 * Hilt base of VideoFilterSheet: injects the fragment once when it is attached.
 */
public abstract class BottomSheetBase extends HiltScreenFragment {

    @Override
    protected void inject() {
        ((VideoFilterSheetInjector) h()).injectVideoFilterSheet((VideoFilterSheet) Qa.e_2.a(this));
    }
}

/*
 * Overrides HiltScreenFragment's inject hook with an empty body; a subclass that needs injected
 * fields must override it itself.
 */
package app.garreza;

import app.ui.HiltScreenFragment;

/**
 * Hilt base of GarreZaListBottomSheetFragment (its view model is built with a creation callback). The sheet
 * injects no fields: the graph's inject method for it is empty, and so is {@link #inject()}.
 */
public abstract class BaseBottomSheetFragment extends HiltScreenFragment {

    @Override
    protected void inject() {
    }
}

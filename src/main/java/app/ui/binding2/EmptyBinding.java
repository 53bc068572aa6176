/*
 * Wraps a layout root that has no children to look up. bind only checks for null, throwing a
 * NullPointerException with the message rootView, and casts the root to ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private EmptyBinding(
            ConstraintLayout rootView
    ) {
        this.rootView = rootView;
    }

    public static EmptyBinding bind(View rootView) {
        if (rootView != null) return new EmptyBinding((ConstraintLayout) rootView);
        throw new NullPointerException("rootView");
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

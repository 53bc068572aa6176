/*
 * Binds a layout with no child lookups: the root ConstraintLayout is exposed both through getRoot
 * and as rootLayout, which are the same object. inflate builds LayoutIds.constraintRoot and hands
 * it to bind, which checks for null before casting.
 */
package app.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.res.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ConstraintLayout rootLayout;

    private ConstraintRootBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        this.root = constraintLayout;
        this.rootLayout = constraintLayout2;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ConstraintRootBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, which leaves the root with no parent
        // layout params.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ConstraintRootBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent, when given, only supplies layout params; it is attached explicitly below if
        // z is true, so z true with a null parent is not usable.
        View inflate = layoutInflater.inflate(LayoutIds.constraintRoot, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ConstraintRootBinding bind(View view) {
        if (view == null) {
            // Null input is reported as NullPointerException "rootView"; a non-ConstraintLayout
            // root throws ClassCastException at the cast below.
            throw new NullPointerException("rootView");
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        return new ConstraintRootBinding(constraintLayout, constraintLayout);
    }
}

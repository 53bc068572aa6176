/*
 * Binds a layout whose ConstraintLayout root holds one required Space found by ItemIds.spacer.
 * bind does the lookup and throws NullPointerException with that id's resource name when it is
 * absent; otherwise the private constructor stores the root and the spacer for getRoot and the
 * public field.
 */
package spacing;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import divider.ItemIds;

public final class SpaceBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Space spacer;

    private SpaceBinding(@NonNull ConstraintLayout rootView, @NonNull Space spacer) {
        this.rootView = rootView;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpaceBinding bind(@NonNull View rootView) {
        int id = ItemIds.spacer;
        Space spacer = (Space) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (spacer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must itself be a ConstraintLayout, or this cast fails.
        return new SpaceBinding((ConstraintLayout) rootView, spacer);
    }
}

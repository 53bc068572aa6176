/*
 * Binds a ConstraintLayout root with one required child, found by ItemIds.contentView and kept as
 * a plain View, so any view type carrying that id is accepted without a cast. bind throws
 * NullPointerException naming the id when the child is missing.
 */
package spacing;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import divider.ItemIds;

public final class SpaceFreeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View contentView;

    private SpaceFreeBinding(@NonNull ConstraintLayout rootView, @NonNull View contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpaceFreeBinding bind(@NonNull View rootView) {
        int id = ItemIds.contentView;
        View contentView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (contentView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast is the only type requirement here; a root of any other class raises
        // ClassCastException.
        return new SpaceFreeBinding((ConstraintLayout) rootView, contentView);
    }
}

/*
 * Binds a layout whose root ConstraintLayout holds one required TextView, messageView, following
 * the ViewBinding contract. bind throws a NullPointerException naming the id when that view is
 * absent.
 */
package view.binding;

import resources.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextItemBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout bodyLayout;
    public final TextView messageView;

    private TextItemBinding(ConstraintLayout rootLayout,
                            ConstraintLayout bodyLayout,
                            TextView messageView) {
        this.rootLayout = rootLayout;
        this.bodyLayout = bodyLayout;
        this.messageView = messageView;
    }

    public static TextItemBinding bind(View rootView) {
        // The cast runs before the lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException ahead of any missing-view error.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id = ResourceIds.messageView;
        TextView messageView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (messageView == null) {
            String missing = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missing));
        }
        // root is passed twice, so bodyLayout and getRoot() are the same object.
        return new TextItemBinding(root, root, messageView);
    }

    @Override
    public ConstraintLayout getRoot() { return rootLayout; }
}

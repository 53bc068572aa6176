/*
 * Binds a ConstraintLayout-rooted layout with one required TextView found by titleTextId, and
 * throws a NullPointerException naming that id when it is missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorderio.ui.LorderioResourceIds;

public final class TitleBinding implements ViewBinding {
    public final TextView textView;

    private final ConstraintLayout rootView;

    private TitleBinding(
            ConstraintLayout rootView,
            TextView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static TitleBinding bind(View rootView) {
        int id;
        TextView textView;
        // The TextView cast also accepts its subclasses, such as buttons, under that id. Any other
        // view type fails with ClassCastException.
        if ((textView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.titleTextId)) != null)
            return new TitleBinding((ConstraintLayout) rootView, textView);

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding one MaterialButton.
 * inflate builds the view tree from LayoutIds.button and passes it to bind. bind looks up the
 * button by Ids.actionButton and either wraps the pair or throws with the missing ID's name.
 */
package app.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.res.Ids;
import app.common.res.LayoutIds;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonBinding implements ViewBinding {
    public final MaterialButton actionButton;
    private final ConstraintLayout root;

    private ButtonBinding(ConstraintLayout constraintLayout, MaterialButton materialButton) {
        this.root = constraintLayout;
        this.actionButton = materialButton;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false, so the parent only supplies layout params. Attaching
        // is done by hand below when z is true, and that case needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.button, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ButtonBinding bind(View view) {
        int viewId = Ids.actionButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
        if (materialButton != null) {
            // The root is cast only once the button has been found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ButtonBinding((ConstraintLayout) view, materialButton);
        }
        // Reached only when the button lookup returned null; the message appends the full resource
        // name of Ids.actionButton.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}

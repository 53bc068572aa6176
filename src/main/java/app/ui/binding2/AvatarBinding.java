/*
 * Wraps a layout whose root is a ConstraintLayout and exposes its one required image child. bind
 * looks the child up by id and builds the binding, or throws a NullPointerException that names the
 * missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorderio.ui.LorderioResourceIds;

public final class AvatarBinding implements ViewBinding {
    public final ImageView imageView;

    private final ConstraintLayout rootView;

    private AvatarBinding(
            ConstraintLayout rootView,
            ImageView imageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    public static AvatarBinding bind(View rootView) {
        int id;
        ImageView imageView;
        // The id is assigned inside the condition so the error below can name it. A view under
        // that id that is not an ImageView fails the cast with ClassCastException instead, and a
        // root that is not a ConstraintLayout fails the cast in the return.
        if ((imageView = (ImageView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.avatarImageId)) != null)
            return new AvatarBinding((ConstraintLayout) rootView, imageView);

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

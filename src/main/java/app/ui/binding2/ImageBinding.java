/*
 * Binds a ConstraintLayout-rooted layout with a single required image child found by imageId. bind
 * throws a NullPointerException naming that id when the child is absent, and otherwise stores the
 * root and the image.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorderio.ui.LorderioResourceIds;

public final class ImageBinding implements ViewBinding {
    public final ImageView imageView;

    private final ConstraintLayout rootView;

    private ImageBinding(
            ConstraintLayout rootView,
            ImageView imageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    public static ImageBinding bind(View rootView) {
        int id;
        ImageView imageView;
        // A view under the id that is not an ImageView fails the cast with ClassCastException, and
        // a root that is not a ConstraintLayout fails the cast in the return.
        if ((imageView = (ImageView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.imageId)) != null)
            return new ImageBinding((ConstraintLayout) rootView, imageView);

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

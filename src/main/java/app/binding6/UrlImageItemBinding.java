/*
 * Binds an included sub-layout whose root is a ConstraintLayout holding a UrlImageView and a
 * TextView, found by the shared image and title IDs. bind checks the image first and the title
 * second, and throws a NullPointerException naming the first one missing.
 */
package app.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videofilter.ui.ViewIds;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class UrlImageItemBinding implements ViewBinding {
    /**
     * Same object as rootView: bind passes the cast root for both, so container gives public
     * access to the root.
     */
    public final ConstraintLayout container;
    public final UrlImageView image;
    private final ConstraintLayout rootView;
    public final TextView title;

    private UrlImageItemBinding(final ConstraintLayout rootView, final UrlImageView image, final ConstraintLayout container, final TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.container = container;
        this.title = title;
    }

    public static UrlImageItemBinding bind(final View view) {
        final int id = ViewIds.image;
        final UrlImageView urlImageView = (UrlImageView)ViewBindings.findChildViewById(view, id);
        if (urlImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ViewIds.image)));
        }
        // The root must itself be a ConstraintLayout; otherwise this cast throws
        // ClassCastException once the image has been found.
        final ConstraintLayout constraintLayout = (ConstraintLayout)view;
        final View child = ViewBindings.findChildViewById(view, ViewIds.title);
        if (child != null) {
            return new UrlImageItemBinding((ConstraintLayout)view, urlImageView, constraintLayout, (TextView)child);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ViewIds.title)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds a row with an icon, a divider and two text views. Unlike the other bindings in this
 * package, it offers only bind and no inflate. Callers must inflate the layout themselves and pass
 * its root. bind resolves four ids in order and throws at the first missing one; getRoot returns
 * that root.
 */
package app.binding3;

import app.article3.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * [ROLE] 심플 행 아이템 뷰 바인딩.
 */
public final class SimpleRowBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView        imageView;
    public final View             dividerView;
    public final TextView         titleView;
    public final TextView         subtitleView;

    private SimpleRowBinding(
            ConstraintLayout rootView,
            ImageView imageView,
            View dividerView,
            TextView titleView,
            TextView subtitleView
    ) {
        this.rootView      = rootView;
        this.imageView     = imageView;
        this.dividerView   = dividerView;
        this.titleView     = titleView;
        this.subtitleView  = subtitleView;
    }

    /**
     * The two text fields are resolved through likeCountId and countId. PostCardBinding and
     * several other bindings use the same ids, so titleView and subtitleView are whichever
     * TextViews carry those ids in the layout given. A view of another type under any of these ids
     * throws ClassCastException on assignment.
     */
    public static SimpleRowBinding bind(View rootView) {
        // Tracks the current id, so a failure names the view that was just searched for.
        int id;

        id = ResourceIds.rowIconId;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.rowDividerId;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
            throw npe(rootView, id);
        }

        // titleView comes from likeCountId, not from a title id.
        id = ResourceIds.likeCountId;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.countId;
        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) {
            throw npe(rootView, id);
        }

        // The root is cast after all four children are found. A root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new SimpleRowBinding(
                (ConstraintLayout) rootView,
                imageView,
                dividerView,
                titleView,
                subtitleView
        );
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the exception for the caller to throw. getResourceName throws
     * Resources.NotFoundException for an id that does not exist.
     */
    private static NullPointerException npe(View root, int viewId) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
    }
}

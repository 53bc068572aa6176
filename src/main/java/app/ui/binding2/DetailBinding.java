/*
 * Binds a ConstraintLayout-rooted layout with fifteen required children to public final fields:
 * text views, nested layouts, plain views, an image, a button and a constraint barrier. bind looks
 * each one up by resource id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names that id. When all are present it passes them to the private
 * constructor, which only stores them. getRoot returns the same root view that was given to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import lorderio.ui.LorderioResourceIds;

public final class DetailBinding implements ViewBinding {
    public final Barrier barrier;
    public final MaterialButton actionButton;
    public final ConstraintLayout actionLayout;
    public final TextView countView;
    /**
     * dividerView and spacerView are held as plain View, so bind applies no cast to them and
     * accepts any view type under their ids.
     */
    public final View dividerView;
    public final ConstraintLayout footerLayout;
    public final TextView labelView;
    public final ImageView imageView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout sectionLayout;
    public final View spacerView;
    public final TextView titleView;

    public final TextView dateView;
    public final TextView priceView;
    public final TextView subtitleView;

    /**
     * The object passed to bind, cast to ConstraintLayout; it is the view every child was found
     * under and is reached only through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order. bind
     * passes values by position, so the call and this list must change together when a view is
     * added or moved.
     */
    private DetailBinding(
            ConstraintLayout rootView,
            ImageView imageView,
            TextView titleView,
            ConstraintLayout contentLayout,
            TextView subtitleView,
            View dividerView,
            ConstraintLayout sectionLayout,
            View spacerView,
            TextView priceView,
            TextView dateView,
            ConstraintLayout footerLayout,
            ConstraintLayout actionLayout,
            TextView labelView,
            MaterialButton actionButton,
            TextView countView,
            Barrier barrier
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        this.sectionLayout = sectionLayout;
        this.spacerView = spacerView;
        this.priceView = priceView;
        this.dateView = dateView;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.labelView = labelView;
        this.actionButton = actionButton;
        this.countView = countView;
        this.barrier = barrier;
    }

    public static DetailBinding bind(View rootView) {
        // id holds the last id tried, and the && chain short-circuits, so after a failed lookup it
        // is the id of the first missing view. For example, if the image and title are found but
        // the content layout is not, id equals detailContentId and the later lookups never run.
        int id;
        ImageView imageView;
        TextView titleView;
        ConstraintLayout contentLayout;
        TextView subtitleView;
        View dividerView;
        ConstraintLayout sectionLayout;
        View spacerView;
        TextView priceView;
        TextView dateView;
        ConstraintLayout footerLayout;
        ConstraintLayout actionLayout;
        TextView labelView;
        MaterialButton actionButton;
        TextView countView;
        Barrier barrier;
        // A view that exists under an id but has a different type fails its cast with
        // ClassCastException rather than the missing-view error. The same holds for the root cast
        // in the return.
        if ((imageView = (ImageView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.detailImageId)) != null &&
                (titleView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.detailTitleId)) != null &&
                (contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.detailContentId)) != null &&
                (subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.detailSubtitleId)) != null &&
                (dividerView = ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.dividerId)) != null &&
                (sectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.sectionId)) != null &&
                (spacerView = ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.spacerId)) != null &&
                (priceView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.priceId)) != null &&
                (dateView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.dateId)) != null &&
                (footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.footerId)) != null &&
                (actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.actionLayoutId)) != null &&
                (labelView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.labelId)) != null &&
                (actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.actionButtonId)) != null &&
                (countView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.countId)) != null &&
                (barrier = (Barrier) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.barrierId)) != null)
            return new DetailBinding((ConstraintLayout) rootView, imageView, titleView, contentLayout, subtitleView, dividerView, sectionLayout, spacerView, priceView, dateView, footerLayout, actionLayout, labelView, actionButton, countView, barrier);

        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // this line runs only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds a ConstraintLayout-rooted layout that nests another bound layout. bind first finds the
 * card item view and hands it to CardItemBinding2.bind, then looks up nine more required children
 * by id. The first child missing in lookup order ends the chain and leads to a
 * NullPointerException that names its id. The root is stored twice, as the private rootView and as
 * the public mainLayout, so callers reach the same object through getRoot or through the field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.article.databinding.CardItemBinding2;
import lorderio.ui.LorderioResourceIds;

public final class HeaderBinding implements ViewBinding {
    /**
     * Holds the binding returned for the nested card view rather than a view, so that layout's own
     * children are reached through this object.
     */
    public final CardItemBinding2 cardItem;
    public final View dividerView;
    public final ConstraintLayout footerLayout;
    public final ImageView iconView;
    public final TextView leftView;
    public final TextView rightView;

    public final TextView titleView;
    public final TextView subtitleView;

    public final TextView valueView;
    public final ConstraintLayout mainLayout;
    public final ConstraintLayout rowLayout;

    private final ConstraintLayout rootView;

    /**
     * rootView and mainLayout receive the same object from bind.
     */
    private HeaderBinding(
            ConstraintLayout rootView,
            ConstraintLayout mainLayout,
            CardItemBinding2 cardItem,
            TextView titleView,
            ImageView iconView,
            TextView subtitleView,
            ConstraintLayout rowLayout,
            TextView valueView,
            ConstraintLayout footerLayout,
            TextView leftView,
            TextView rightView,
            View dividerView
    ) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.cardItem = cardItem;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.rowLayout = rowLayout;
        this.valueView = valueView;
        this.footerLayout = footerLayout;
        this.leftView = leftView;
        this.rightView = rightView;
        this.dividerView = dividerView;
    }

    public static HeaderBinding bind(View rootView) {
        // The root is cast before any lookup. A root of another type therefore fails here with
        // ClassCastException before any child is checked.
        final var mainLayout = (ConstraintLayout) rootView;
        int id;
        View cardItemView;
        TextView titleView;
        ImageView iconView;
        TextView subtitleView;
        ConstraintLayout rowLayout;
        TextView valueView;
        ConstraintLayout footerLayout;
        TextView leftView;
        TextView rightView;
        View dividerView;
        // The nested bind runs only once the card view is found. Any exception it raises
        // propagates before the other nine views are checked.
        if ((cardItemView = ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.cardItemId)) != null) {
            final var cardItem = CardItemBinding2.bind(cardItemView);
            // If one of these lookups returns null, control leaves the inner if and reaches the
            // throw with id set to that view's id. If the card item itself was missing, id is
            // cardItemId. Either way the message names the view that stopped the binding.
            if ((titleView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.secondaryTextId)) != null &&
                    (iconView = (ImageView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.secondaryImageId)) != null &&
                    (subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.extraTextId)) != null &&
                    (rowLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.rowLayoutId)) != null &&
                    (valueView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.valueTextId)) != null &&
                    (footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.footerLayoutId)) != null &&
                    (leftView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.leftId)) != null &&
                    (rightView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.rightId)) != null &&
                    (dividerView = ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.bottomDividerId)) != null)
                return new HeaderBinding(mainLayout, mainLayout, cardItem, titleView, iconView, subtitleView, rowLayout, valueView, footerLayout, leftView, rightView, dividerView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

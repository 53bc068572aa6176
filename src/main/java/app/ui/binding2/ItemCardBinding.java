/*
 * Binds a ConstraintLayout-rooted item card layout with seven required children, including a card
 * view and a RecyclerView. The inflate overloads inflate Layouts.itemCard, optionally add it to a
 * parent and then go through bind. bind looks up each child by id and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import lorderio.ui.LorderioResourceIds;
import lorderio.ui.Layouts;

public final class ItemCardBinding implements ViewBinding {
    public final MaterialCardView cardView;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final ImageView imageView;
    public final RecyclerView listView;

    public final TextView subtitleView;
    public final TextView titleView;

    private final ConstraintLayout rootView;

    private ItemCardBinding(
            ConstraintLayout rootView,
            TextView titleView,
            MaterialCardView cardView,
            ConstraintLayout contentLayout,
            ImageView iconView,
            TextView subtitleView,
            ImageView imageView,
            RecyclerView listView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.listView = listView;
    }

    public static ItemCardBinding bind(View rootView) {
        int id;
        TextView titleView;
        MaterialCardView cardView;
        ConstraintLayout contentLayout;
        ImageView iconView;
        TextView subtitleView;
        ImageView imageView;
        RecyclerView listView;
        // Lookups run in the order listed, and && short-circuits, so id ends as the first missing
        // view's id. For example, it is cardId when the title is found but the card is not.
        if ((titleView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.titleId)) != null &&
                (cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.cardId)) != null &&
                (contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.contentId)) != null &&
                (iconView = (ImageView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.iconId)) != null &&
                (subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.subtitleId)) != null &&
                (imageView = (ImageView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.itemImageId)) != null &&
                (listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.listId)) != null)
            return new ItemCardBinding((ConstraintLayout) rootView, titleView, cardView, contentLayout, iconView, subtitleView, imageView, listView);

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is attached
     * nowhere.
     */
    public static ItemCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachRoot is true, attachToParent must be non-null, because addView is called on it.
     */
    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup attachToParent, boolean attachRoot) {
        // The inflater is always told not to attach, and attaching is done by hand below. A given
        // parent still supplies the layout params for the root.
        final var view = inflater.inflate(Layouts.itemCard, attachToParent, false);
        // Adding happens before bind, so when a required child is missing the NullPointerException
        // is thrown after the view is already in the parent.
        if (attachRoot) attachToParent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

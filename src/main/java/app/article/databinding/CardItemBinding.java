/*
 * Wraps a card-style list item whose root is a ConstraintLayout, resolving thirteen child IDs
 * through a single bind method. bind looks the children up in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names that ID, so a returned binding
 * holds only non-null references. One of the found views is handed to ItemStatusBinding.bind and
 * only that nested binding is kept. Several public fields carry names that differ from the IDs
 * they were found under, so check bind before renaming either side.
 */
package app.article.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.res.Ids;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
    /**
     * Holds the ImageView found under Ids.trailingIcon.
     */
    public final ImageView menuIcon;
    /**
     * Holds the TextView found under Ids.numberText.
     */
    public final TextView countText;
    public final View divider;
    /**
     * Holds the ImageView found under Ids.accessoryView; another binding casts that same ID to
     * TextView, so each layout must declare it with the type its binding expects.
     */
    public final ImageView iconImage;
    /**
     * Holds the TextView found under Ids.descriptionText.
     */
    public final TextView subtitleText;
    /**
     * Holds the TextView found under Ids.dateText.
     */
    public final TextView titleText;
    /**
     * Holds the ImageView found under Ids.leftIcon.
     */
    public final ImageView thumbnailImage;
    /**
     * Holds the TextView found under Ids.headlineText.
     */
    public final TextView timeText;
    public final CardView cardView;
    /**
     * Built by ItemStatusBinding.bind from the view under Ids.statusLayout; that container view
     * itself is not stored.
     */
    public final ItemStatusBinding statusBinding;
    /**
     * Here the view under Ids.scope is cast to ImageView, while ChannelItemBinding casts the same
     * ID to TextView.
     */
    public final ImageView scope;
    public final TextView platformLimitedLabel;
    public final ImageView menuButton;
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    private final ConstraintLayout root;

    /**
     * Parameters arrive in the order bind found the views, with divider first, not in field
     * declaration order. Adding a view means extending this list, the assignments and the call in
     * bind at matching positions.
     */
    private CardItemBinding(ConstraintLayout constraintLayout, View view, CardView cardView, TextView textView, ImageView imageView, TextView textView2, ImageView imageView2, TextView textView3, ItemStatusBinding itemStatusBinding, TextView textView4, ImageView imageView3, ImageView scope, TextView platformLimitedLabel, ImageView menuButton) {
        this.root = constraintLayout;
        this.divider = view;
        this.cardView = cardView;
        this.titleText = textView;
        this.thumbnailImage = imageView;
        this.subtitleText = textView2;
        this.iconImage = imageView2;
        this.countText = textView3;
        this.statusBinding = itemStatusBinding;
        this.timeText = textView4;
        this.menuIcon = imageView3;
        this.scope = scope;
        this.platformLimitedLabel = platformLimitedLabel;
        this.menuButton = menuButton;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static CardItemBinding bind(View view) {
        // viewId is reassigned before every lookup so it always holds the ID being tried. Example:
        // divider is found but cardView returns null; the nested ifs fall through and the final
        // throw names Ids.cardView.
        int viewId = Ids.divider;
        View findChildViewById = ViewBindings.findChildViewById(view, viewId);
        if (findChildViewById != null) {
            viewId = Ids.cardView;
            // Each cast runs on a non-null result too, so an ID that exists with the wrong widget
            // type throws ClassCastException here rather than the missing-view exception.
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, viewId);
            if (cardView != null) {
                viewId = Ids.dateText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (textView != null) {
                    viewId = Ids.leftIcon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
                    if (imageView != null) {
                        viewId = Ids.descriptionText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (textView2 != null) {
                            viewId = Ids.accessoryView;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, viewId);
                            if (imageView2 != null) {
                                viewId = Ids.numberText;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                if (textView3 != null) {
                                    viewId = Ids.statusLayout;
                                    View findChildViewById2 = ViewBindings.findChildViewById(view, viewId);
                                    if (findChildViewById2 != null) {
                                        // The nested binding is built right after statusLayout is
                                        // found and before headlineText is looked up. Any
                                        // exception it raises therefore surfaces before a later
                                        // missing view could be reported.
                                        ItemStatusBinding bind = ItemStatusBinding.bind(findChildViewById2);
                                        viewId = Ids.headlineText;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, viewId);
                                        if (textView4 != null) {
                                            viewId = Ids.trailingIcon;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                            if (imageView3 != null) {
                                                viewId = Ids.scope;
                                                ImageView scope = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                // From scope onward a missing view throws inline
                                                // instead of falling out of the nested ifs; the
                                                // message format is the same.
                                                if (scope == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                }
                                                viewId = Ids.platformLimitedLabel;
                                                TextView platformLimitedLabel = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                if (platformLimitedLabel == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                }
                                                viewId = Ids.menuButton;
                                                ImageView menuButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                if (menuButton == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                }
                                                // The root is cast here, after all thirteen lookups
                                                // succeeded, so a root of another type is only
                                                // detected once every child is present.
                                                return new CardItemBinding((ConstraintLayout) view, findChildViewById, cardView, textView, imageView, textView2, imageView2, textView3, bind, textView4, imageView3, scope, platformLimitedLabel, menuButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the first ten lookups, divider through trailingIcon, returned null;
        // viewId then names the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}

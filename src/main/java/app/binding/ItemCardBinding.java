/*
 * Wraps an already inflated card layout whose root is a ConstraintLayout and holds typed
 * references to its seven required child views. bind() looks each child up by id in a fixed order.
 * It builds the binding only after every lookup has succeeded, and the first missing id stops it
 * with an exception that names that id. There is no inflate method here, so callers inflate the
 * layout themselves and pass its root in.
 */
package app.binding;

import app.groupchat.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cardBackground;

    @NonNull
    public final ConstraintLayout cardBase;

    @NonNull
    public final TextView cardTitleText;

    @NonNull
    public final TextView cardBodyText;

    @NonNull
    public final UrlImageView cardBodyImage;

    @NonNull
    public final TextView cardSubText;

    @NonNull
    public final View cardTitleDivider;

    /**
     * cardTitleDivider is the second parameter even though its field is declared last, so bind()
     * must pass the views in this parameter order, not in field order.
     */
    private ItemCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cardBackground,
            @NonNull View cardTitleDivider,
            @NonNull ConstraintLayout cardBase,
            @NonNull TextView cardTitleText,
            @NonNull TextView cardBodyText,
            @NonNull UrlImageView cardBodyImage,
            @NonNull TextView cardSubText) {
        this.rootView = rootView;
        this.cardBackground = cardBackground;
        this.cardBase = cardBase;
        this.cardTitleText = cardTitleText;
        this.cardBodyText = cardBodyText;
        this.cardBodyImage = cardBodyImage;
        this.cardSubText = cardSubText;
        this.cardTitleDivider = cardTitleDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching. When a lookup returns null and breaks out of
        // this labelled block, id still holds the failing id for the code after the block to
        // report.
        missingId: {
            id = ViewIds.card_background;
            // findChildViewById returns null when nothing under rootView has this id. Its generic
            // result is cast to ImageView on assignment, so a view with this id but another class
            // throws ClassCastException instead.
            ImageView cardBackground = ViewBindings.findChildViewById(rootView, id);
            if (cardBackground == null) {
                break missingId;
            }

            id = ViewIds.card_title_divider;
            View cardTitleDivider = ViewBindings.findChildViewById(rootView, id);
            if (cardTitleDivider == null) {
                break missingId;
            }

            id = ViewIds.card_base;
            ConstraintLayout cardBase = ViewBindings.findChildViewById(rootView, id);
            if (cardBase == null) {
                break missingId;
            }

            id = ViewIds.card_title_text;
            TextView cardTitleText = ViewBindings.findChildViewById(rootView, id);
            if (cardTitleText == null) {
                break missingId;
            }

            id = ViewIds.card_body_text;
            TextView cardBodyText = ViewBindings.findChildViewById(rootView, id);
            if (cardBodyText == null) {
                break missingId;
            }

            id = ViewIds.card_body_image;
            UrlImageView cardBodyImage = ViewBindings.findChildViewById(rootView, id);
            if (cardBodyImage == null) {
                break missingId;
            }

            id = ViewIds.card_sub_text;
            TextView cardSubText = ViewBindings.findChildViewById(rootView, id);
            if (cardSubText == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // every child was found.
            return new ItemCardBinding((ConstraintLayout) rootView, cardBackground, cardTitleDivider, cardBase, cardTitleText, cardBodyText, cardBodyImage, cardSubText);
        }
        // This is reached only through a break. getResourceName turns the failing numeric id into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the eight required children of a controls layout whose root is a
 * ConstraintLayout; among them are a MaterialCardView and two project views, UrlImageView and
 * JoinRingLayout. bind is the single way to create it: it finds the children by their
 * GalvaTroViewIds ids from iconImage through actionLayout, passes them with the root to the
 * private constructor, and throws NullPointerException naming the first id that has no match. The
 * fields never change after construction, and getRoot returns the same view bind received.
 */
package app.talk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.JoinRingLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import app.galvatro.GalvaTroViewIds;

public final class ControlsBinding implements androidx.viewbinding.ViewBinding {
    /** ルートのConstraintLayout */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final UrlImageView photoImage;

    @NonNull
    public final View ringDivider;

    /** カードビュー */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LinearLayout detailLayout;

    /** リング表示 */
    @NonNull
    public final JoinRingLayout joinRing;

    @NonNull
    public final LinearLayout actionLayout;

    /**
     * Argument order must match the call in bind; detailLayout and actionLayout share the
     * LinearLayout type, so swapping them would still compile but would expose the wrong views
     * through the public fields.
     */
    private ControlsBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconImage,
            @NonNull UrlImageView photoImage, @NonNull View ringDivider,
            @NonNull MaterialCardView cardView, @NonNull TextView nameText,
            @NonNull LinearLayout detailLayout, @NonNull JoinRingLayout joinRing,
            @NonNull LinearLayout actionLayout) {
        this.root = root;
        this.iconImage = iconImage;
        this.photoImage = photoImage;
        this.ringDivider = ringDivider;
        this.cardView = cardView;
        this.nameText = nameText;
        this.detailLayout = detailLayout;
        this.joinRing = joinRing;
        this.actionLayout = actionLayout;
    }

    /**
     * The eight lookups run strictly in field order, one nesting level each, so a layout missing
     * both nameText and joinRing reports only nameText, the earlier of the two.
     */
    public static ControlsBinding bind(View view) {
        int i = GalvaTroViewIds.iconImage;
        ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (iconImage != null) {
            i = GalvaTroViewIds.photoImage;
            // The cast targets the project's UrlImageView, so a plain ImageView carrying the
            // photoImage id fails here with ClassCastException rather than being skipped.
            UrlImageView photoImage = (UrlImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (photoImage != null) {
                i = GalvaTroViewIds.ringDivider;
                View ringDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (ringDivider != null) {
                    i = GalvaTroViewIds.cardView;
                    MaterialCardView cardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (cardView != null) {
                        i = GalvaTroViewIds.nameText;
                        TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (nameText != null) {
                            i = GalvaTroViewIds.detailLayout;
                            LinearLayout detailLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (detailLayout != null) {
                                i = GalvaTroViewIds.joinRing;
                                JoinRingLayout joinRing = (JoinRingLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (joinRing != null) {
                                    i = GalvaTroViewIds.actionLayout;
                                    LinearLayout actionLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (actionLayout != null) {
                                        // view becomes the root only after all eight children are
                                        // found, and it must itself be a ConstraintLayout for this
                                        // cast to succeed.
                                        return new ControlsBinding((ConstraintLayout) view, iconImage, photoImage, ringDivider, cardView, nameText, detailLayout, joinRing, actionLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i is reassigned before each lookup, so here it is the id whose lookup returned null,
        // turned into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

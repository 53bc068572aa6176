/*
 * Gives typed references to the views of the card layout so callers do not repeat lookups. Either
 * inflate overload inflates the layout and passes its root to bind. bind looks up thirteen child
 * views in a fixed order and then builds the instance, or throws with the name of the first id it
 * could not find. Every field is final and is set only by the private constructor, and the root
 * must be a ConstraintLayout.
 */
package app.talk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import app.galvatro.LayoutIds;
import app.galvatro.GalvaTroViewIds;

public final class CardBinding implements ViewBinding {
    /**
     * ルートの ConstraintLayout。
     */
    private final ConstraintLayout rootView;

    /**
     * Found under the thumbnail id, which TalkBinding also reads, as ivMainAvatar.
     */
    public final UrlImageView ivCardMainThumbnail;

    /**
     * Looked up with the backgroundView id and kept as a plain View, so any view type under that
     * id passes the lookup.
     */
    public final View cardSaveButton;

    /**
     * Bound from the statusIndicator id.
     */
    public final ImageView ivCardMainStar;

    public final TextView tvCardMainTitle;

    /**
     * Bound from the cardSpace id; secondSpace and thirdSpace come from cardSecondSpace and
     * cardThirdSpace.
     */
    public final Space firstSpace;

    public final ImageView ivCardMainOnTheAir;

    /**
     * Bound from the subtitleText id, which TalkBinding keeps as countdownText.
     */
    public final TextView tvCardMainSubtitle;

    public final UrlImageView urlImage;

    public final ConstraintLayout contentLayout;

    /**
     * Bound from the cardButton id. The view found there must be a MaterialButton, or the
     * assignment in bind throws ClassCastException.
     */
    public final MaterialButton btnCash;

    public final Space secondSpace;

    public final Space thirdSpace;

    public final UrlImageView secondUrlImage;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private CardBinding(ConstraintLayout rootView, UrlImageView ivCardMainThumbnail, View cardSaveButton, ImageView ivCardMainStar, TextView tvCardMainTitle, Space firstSpace, ImageView ivCardMainOnTheAir, TextView tvCardMainSubtitle, UrlImageView urlImage, ConstraintLayout contentLayout, MaterialButton btnCash, Space secondSpace, Space thirdSpace, UrlImageView secondUrlImage) {
        this.rootView = rootView;
        this.ivCardMainThumbnail = ivCardMainThumbnail;
        this.cardSaveButton = cardSaveButton;
        this.ivCardMainStar = ivCardMainStar;
        this.tvCardMainTitle = tvCardMainTitle;
        this.firstSpace = firstSpace;
        this.ivCardMainOnTheAir = ivCardMainOnTheAir;
        this.tvCardMainSubtitle = tvCardMainSubtitle;
        this.urlImage = urlImage;
        this.contentLayout = contentLayout;
        this.btnCash = btnCash;
        this.secondSpace = secondSpace;
        this.thirdSpace = thirdSpace;
        this.secondUrlImage = secondUrlImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no parent-derived layout parameters and is not
     * attached anywhere.
     */
    public static CardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout parameters for the root. Attaching is
        // passed as false and done by hand below, so inflate returns the layout root itself, which
        // bind needs, rather than the parent.
        View root = inflater.inflate(LayoutIds.card, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores its id in id before searching, so on failure the variable still holds the
     * id of the first missing view, and later views are not searched. For example, if thumbnail
     * and backgroundView are found but statusIndicator is not, the exception names
     * statusIndicator.
     */
    public static CardBinding bind(View rootView) {
        int id = GalvaTroViewIds.thumbnail;
        UrlImageView ivCardMainThumbnail = ViewBindings.findChildViewById(rootView, id);
        if (ivCardMainThumbnail != null) {
            id = GalvaTroViewIds.backgroundView;
            View cardSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (cardSaveButton != null) {
                id = GalvaTroViewIds.statusIndicator;
                ImageView ivCardMainStar = ViewBindings.findChildViewById(rootView, id);
                if (ivCardMainStar != null) {
                    id = GalvaTroViewIds.cardTitle;
                    TextView tvCardMainTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvCardMainTitle != null) {
                        id = GalvaTroViewIds.cardSpace;
                        Space firstSpace = ViewBindings.findChildViewById(rootView, id);
                        if (firstSpace != null) {
                            id = GalvaTroViewIds.onTheAir;
                            ImageView ivCardMainOnTheAir = ViewBindings.findChildViewById(rootView, id);
                            if (ivCardMainOnTheAir != null) {
                                id = GalvaTroViewIds.subtitleText;
                                TextView tvCardMainSubtitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvCardMainSubtitle != null) {
                                    id = GalvaTroViewIds.cardUrlImage;
                                    UrlImageView urlImage = ViewBindings.findChildViewById(rootView, id);
                                    if (urlImage != null) {
                                        id = GalvaTroViewIds.cardContent;
                                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (contentLayout != null) {
                                            id = GalvaTroViewIds.cardButton;
                                            MaterialButton btnCash = ViewBindings.findChildViewById(rootView, id);
                                            if (btnCash != null) {
                                                id = GalvaTroViewIds.cardSecondSpace;
                                                Space secondSpace = ViewBindings.findChildViewById(rootView, id);
                                                if (secondSpace != null) {
                                                    id = GalvaTroViewIds.cardThirdSpace;
                                                    Space thirdSpace = ViewBindings.findChildViewById(rootView, id);
                                                    if (thirdSpace != null) {
                                                        id = GalvaTroViewIds.cardSecondUrlImage;
                                                        UrlImageView secondUrlImage = ViewBindings.findChildViewById(rootView, id);
                                                        if (secondUrlImage != null) {
                                                            // Requires the layout root to be a ConstraintLayout;
                                                            // any other root type throws ClassCastException even
                                                            // when every child was found.
                                                            return new CardBinding((ConstraintLayout) rootView, ivCardMainThumbnail, cardSaveButton, ivCardMainStar, tvCardMainTitle, firstSpace, ivCardMainOnTheAir, tvCardMainSubtitle, urlImage, contentLayout, btnCash, secondSpace, thirdSpace, secondUrlImage);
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
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

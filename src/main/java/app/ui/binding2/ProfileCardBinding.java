/*
 * Binds a ConstraintLayout-rooted profile card layout with eleven required children: a
 * UrlImageView, a follow button, a card view, text views, an image, two nested layouts and a
 * separator. bind looks them up by id in constructor order and stops at the first missing one,
 * throwing a NullPointerException that names it. Otherwise the private constructor stores each
 * view in its field. Several ids, such as secondaryTextId and valueTextId, are the same ones
 * HeaderBinding looks up, so each of those ids maps to different fields in the two bindings.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import lorderio.ui.LorderioResourceIds;

public final class ProfileCardBinding implements ViewBinding {
    public final UrlImageView avatarImage;
    public final MaterialCardView cardView;
    public final ConstraintLayout statsLayout;
    public final ImageView badgeImage;
    public final TextView bioView;
    public final TextView nameView;
    public final MaterialButton followButton;
    public final ConstraintLayout profileLayout;
    /**
     * Typed as plain View, so bind accepts any view type under separatorId without a cast.
     */
    public final View separatorView;
    public final TextView followingView;
    public final TextView followersView;

    private final ConstraintLayout rootView;

    /**
     * Parameter order matches the lookup order in bind. The call there passes values by position,
     * so both must change together.
     */
    private ProfileCardBinding(
            ConstraintLayout rootView,
            UrlImageView avatarImage,
            MaterialButton followButton,
            ConstraintLayout profileLayout,
            MaterialCardView cardView,
            TextView nameView,
            TextView bioView,
            ImageView badgeImage,
            ConstraintLayout statsLayout,
            View separatorView,
            TextView followersView,
            TextView followingView
    ) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.followButton = followButton;
        this.profileLayout = profileLayout;
        this.cardView = cardView;
        this.nameView = nameView;
        this.bioView = bioView;
        this.badgeImage = badgeImage;
        this.statsLayout = statsLayout;
        this.separatorView = separatorView;
        this.followersView = followersView;
        this.followingView = followingView;
    }

    public static ProfileCardBinding bind(View rootView) {
        int id;
        UrlImageView avatarImage;
        MaterialButton followButton;
        ConstraintLayout profileLayout;
        MaterialCardView cardView;
        TextView nameView;
        TextView bioView;
        ImageView badgeImage;
        ConstraintLayout statsLayout;
        View separatorView;
        TextView followersView;
        TextView followingView;
        // The avatar cast fails with ClassCastException if the view under avatarId is not a
        // UrlImageView. Further down the chain, bioView comes from secondaryTextId, badgeImage
        // from secondaryImageId, followersView from extraTextId and followingView from
        // valueTextId.
        if ((avatarImage = (UrlImageView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.avatarId)) != null &&
                (followButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.followButtonId)) != null &&
                (profileLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.profileLayoutId)) != null &&
                (cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.cardViewId)) != null &&
                (nameView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.nameId)) != null &&
                (bioView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.secondaryTextId)) != null &&
                (badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.secondaryImageId)) != null &&
                (statsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.statsId)) != null &&
                (separatorView = ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.separatorId)) != null &&
                (followersView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.extraTextId)) != null &&
                (followingView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.valueTextId)) != null)
            return new ProfileCardBinding((ConstraintLayout) rootView, avatarImage, followButton, profileLayout, cardView, nameView, bioView, badgeImage, statsLayout, separatorView, followersView, followingView);

        // id is the last id assigned in the chain, which is the first missing view's id. For
        // example, it is nameId when the avatar, button, profile layout and card are found but the
        // name is not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

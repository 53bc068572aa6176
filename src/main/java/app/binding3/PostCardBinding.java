/*
 * Binds a post card layout with fifteen public view fields: fourteen are found by id in bind, and
 * contentLayout is the root itself. inflate builds LayoutIds.postCard and passes the new root to
 * bind, which throws at the first id it cannot find. Several ids are shared with other bindings:
 * cardId, captionId, menuIconId, avatarIconId, photoId and likeCountId. A change to any of them in
 * ResourceIds therefore alters more than one layout's binding.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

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
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * [ROLE] 포스트 카드 뷰 바인딩.
 * [NOTE] UrlImageView와 RecyclerView를 포함합니다.
 */
public final class PostCardBinding implements ViewBinding {

    /**
     * The object passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;
    public final MaterialCardView  cardView;
    public final TextView          titleView;
    public final ImageView         iconView;
    /**
     * Not looked up by id. bind passes the root here, so contentLayout and getRoot() are one
     * object.
     */
    public final ConstraintLayout  contentLayout;
    public final TextView          descView;
    public final ImageView         badgeView;
    public final ConstraintLayout  footerLayout;
    /**
     * bind only finds this list. Nothing here sets an adapter or a layout manager on it.
     */
    public final RecyclerView      commentList;
    public final ImageView         likeIcon;
    public final TextView          likeCount;
    public final TextView          shareCount;
    public final UrlImageView      photoView;
    public final TextView          captionView;
    public final ImageView         menuIcon;
    public final ImageView         avatarIcon;

    private PostCardBinding(
            ConstraintLayout rootView,
            MaterialCardView cardView,
            TextView titleView,
            ImageView iconView,
            ConstraintLayout contentLayout,
            TextView descView,
            ImageView badgeView,
            ConstraintLayout footerLayout,
            RecyclerView commentList,
            ImageView likeIcon,
            TextView likeCount,
            TextView shareCount,
            UrlImageView photoView,
            TextView captionView,
            ImageView menuIcon,
            ImageView avatarIcon
    ) {
        this.rootView      = rootView;
        this.cardView      = cardView;
        this.titleView     = titleView;
        this.iconView      = iconView;
        this.contentLayout = contentLayout;
        this.descView      = descView;
        this.badgeView     = badgeView;
        this.footerLayout  = footerLayout;
        this.commentList   = commentList;
        this.likeIcon      = likeIcon;
        this.likeCount     = likeCount;
        this.shareCount    = shareCount;
        this.photoView     = photoView;
        this.captionView   = captionView;
        this.menuIcon      = menuIcon;
        this.avatarIcon    = avatarIcon;
    }

    /**
     * Runs fourteen lookups in field order, skipping contentLayout, and throws at the first null.
     * Each result's type is fixed by its assignment. For example, a TextView found under photoId
     * would throw ClassCastException rather than return a binding.
     */
    public static PostCardBinding bind(View rootView) {
        // Reused across all lookups, so npe always reports the id that just failed.
        int id;

        id = ResourceIds.cardId;
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) throw npe(rootView, id);

        id = ResourceIds.postTitleId;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) throw npe(rootView, id);

        id = ResourceIds.postIconId;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) throw npe(rootView, id);

        id = ResourceIds.descId;
        TextView descView = ViewBindings.findChildViewById(rootView, id);
        if (descView == null) throw npe(rootView, id);

        id = ResourceIds.postBadgeId;
        ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
        if (badgeView == null) throw npe(rootView, id);

        id = ResourceIds.postFooterId;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) throw npe(rootView, id);

        id = ResourceIds.commentListId;
        RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
        if (commentList == null) throw npe(rootView, id);

        id = ResourceIds.likeIconId;
        ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
        if (likeIcon == null) throw npe(rootView, id);

        id = ResourceIds.likeCountId;
        TextView likeCount = ViewBindings.findChildViewById(rootView, id);
        if (likeCount == null) throw npe(rootView, id);

        id = ResourceIds.shareCountId;
        TextView shareCount = ViewBindings.findChildViewById(rootView, id);
        if (shareCount == null) throw npe(rootView, id);

        id = ResourceIds.photoId;
        UrlImageView photoView = ViewBindings.findChildViewById(rootView, id);
        if (photoView == null) throw npe(rootView, id);

        id = ResourceIds.captionId;
        TextView captionView = ViewBindings.findChildViewById(rootView, id);
        if (captionView == null) throw npe(rootView, id);

        id = ResourceIds.menuIconId;
        ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
        if (menuIcon == null) throw npe(rootView, id);

        id = ResourceIds.avatarIconId;
        ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
        if (avatarIcon == null) throw npe(rootView, id);

        // rootView is cast twice, once for the root field and once for contentLayout. Both fields
        // end up pointing at the same view.
        return new PostCardBinding(
                (ConstraintLayout) rootView,
                cardView,
                titleView,
                iconView,
                (ConstraintLayout) rootView,
                descView,
                badgeView,
                footerLayout,
                commentList,
                likeIcon,
                likeCount,
                shareCount,
                photoView,
                captionView,
                menuIcon,
                avatarIcon
        );
    }

    /**
     * Inflates detached so that bind sees the card root rather than parent, and adds the view
     * itself when asked. attachToParent true needs a non-null parent.
     */
    public static PostCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.postCard;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the exception for the caller to throw. getResourceName turns the id into a readable
     * name and throws Resources.NotFoundException if the id is unknown.
     */
    private static NullPointerException npe(View root, int viewId) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
    }
}

/*
 * Binds a thumbnail card made of a MaterialCardView, a UrlImageView and an icon. It reuses ids
 * from PostCardBinding (cardId, avatarIconId) and ImageItemBinding (imageId). inflate builds
 * LayoutIds.thumbnailCard and passes it to bind, which throws at the first missing id.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * [ROLE] 썸네일 카드 뷰 바인딩.
 * [NOTE] UrlImageView 및 아이콘을 포함합니다.
 */
public final class ThumbnailCardBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;
    public final MaterialCardView cardView;
    public final UrlImageView photoView;
    public final ImageView iconView;

    private ThumbnailCardBinding(
            ConstraintLayout rootView,
            MaterialCardView cardView,
            UrlImageView photoView,
            ImageView iconView
    ) {
        this.rootView  = rootView;
        this.cardView  = cardView;
        this.photoView = photoView;
        this.iconView  = iconView;
    }

    /**
     * Three lookups in order: card, image, icon. Once one returns null, the later ids are not
     * searched.
     */
    public static ThumbnailCardBinding bind(View rootView) {
        // Holds the id being checked, so the thrown message names it.
        int id;

        id = ResourceIds.cardId;
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.imageId;
        UrlImageView photoView = ViewBindings.findChildViewById(rootView, id);
        if (photoView == null) {
            throw npe(rootView, id);
        }

        // avatarIconId fills a field named iconView here. PostCardBinding stores the same id in
        // avatarIcon.
        id = ResourceIds.avatarIconId;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw npe(rootView, id);
        }

        // The root is cast only after all three children are found.
        return new ThumbnailCardBinding(
                (ConstraintLayout) rootView,
                cardView,
                photoView,
                iconView
        );
    }

    /**
     * Inflates detached and then adds the view when asked, so bind receives the card root and not
     * parent. attachToParent true requires a non-null parent.
     */
    public static ThumbnailCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.thumbnailCard;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns rather than throws. getResourceName throws Resources.NotFoundException if the id is
     * unknown.
     */
    private static NullPointerException npe(View root, int viewId) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
    }
}

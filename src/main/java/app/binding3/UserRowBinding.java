/*
 * Binds a user row with nine public views: eight are found by id in bind, and bottomLayout is the
 * root itself. inflate builds LayoutIds.userRow and passes the new root to bind, which throws at
 * the first id it cannot find. Most ids are shared with CounterRowBinding (labelId, valueId,
 * captionId, menuIconId, countId) and PostCardBinding (photoId). Edits to those ids in ResourceIds
 * therefore reach this binding too.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * [ROLE] 사용자 가로 카드 뷰 바인딩.
 * [NOTE] UrlImageView와 상세 텍스트들을 포함합니다.
 */
public final class UserRowBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView         nameView;
    public final TextView         handleView;
    public final ConstraintLayout topLayout;
    /**
     * Not looked up by id. bind passes the root here, so bottomLayout and getRoot() are the same
     * view.
     */
    public final ConstraintLayout bottomLayout;
    public final TextView         infoView;
    public final UrlImageView     coverView;
    public final TextView         dateView;
    public final ImageView        starIcon;
    public final TextView         scoreView;

    private UserRowBinding(
            ConstraintLayout rootView,
            TextView nameView,
            TextView handleView,
            ConstraintLayout topLayout,
            ConstraintLayout bottomLayout,
            TextView infoView,
            UrlImageView coverView,
            TextView dateView,
            ImageView starIcon,
            TextView scoreView
    ) {
        this.rootView      = rootView;
        this.nameView      = nameView;
        this.handleView    = handleView;
        this.topLayout     = topLayout;
        this.bottomLayout  = bottomLayout;
        this.infoView      = infoView;
        this.coverView     = coverView;
        this.dateView      = dateView;
        this.starIcon      = starIcon;
        this.scoreView     = scoreView;
    }

    /**
     * Eight lookups in field order, skipping bottomLayout, with the first null throwing. Field
     * names differ from the ids they come from: nameView is labelId, handleView is valueId,
     * coverView is photoId, dateView is captionId, starIcon is menuIconId and scoreView is
     * countId.
     */
    public static UserRowBinding bind(View rootView) {
        // Reused for every lookup, so npe reports the id just checked.
        int id;

        id = ResourceIds.labelId;
        TextView nameView = ViewBindings.findChildViewById(rootView, id);
        if (nameView == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.valueId;
        TextView handleView = ViewBindings.findChildViewById(rootView, id);
        if (handleView == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.topLayoutId;
        ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
        if (topLayout == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.infoId;
        TextView infoView = ViewBindings.findChildViewById(rootView, id);
        if (infoView == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.photoId;
        UrlImageView coverView = ViewBindings.findChildViewById(rootView, id);
        if (coverView == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.captionId;
        TextView dateView = ViewBindings.findChildViewById(rootView, id);
        if (dateView == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.menuIconId;
        ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
        if (starIcon == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.countId;
        TextView scoreView = ViewBindings.findChildViewById(rootView, id);
        if (scoreView == null) {
            throw npe(rootView, id);
        }

        // rootView is cast twice, once for the root and once for bottomLayout. Both casts succeed
        // or fail together.
        return new UserRowBinding(
                (ConstraintLayout) rootView,
                nameView,
                handleView,
                topLayout,
                (ConstraintLayout) rootView,
                infoView,
                coverView,
                dateView,
                starIcon,
                scoreView
        );
    }

    /**
     * Inflates detached, then adds the view when attachToParent is true, so bind gets the row root
     * rather than parent. A null parent with attachToParent true throws from addView.
     */
    public static UserRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.userRow;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the exception for bind to throw. getResourceName throws Resources.NotFoundException
     * if the id does not exist.
     */
    private static NullPointerException npe(View root, int viewId) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
    }
}

/*
 * Gathers fourteen required views of the detail header layout into public final fields. Both
 * inflate overloads inflate LayoutIds.detailHeader and pass the result to bind. bind resolves each
 * id under the root and throws at the first one it cannot find. Most ids come from ResourceIds,
 * but the last three come from R.id directly, so layout edits must keep both id sources matching.
 * The binding keeps no other state; getRoot returns the root view that bind received.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;
import com.dalvorix.skiyaki.bitfanUser.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * [ROLE] 상세 헤더 화면 뷰 바인딩.
 */
public final class DetailHeaderBinding implements ViewBinding {

    /**
     * The object bind received, cast to ConstraintLayout; it is also what getRoot returns.
     */
    private final ConstraintLayout rootView;
    public final ImageView        avatarView;
    public final ConstraintLayout headerLayout;
    public final ImageView        badgeView;
    public final TextView         nameView;
    public final ConstraintLayout bodyLayout;
    public final View             dividerView;
    public final ConstraintLayout footerLayout;
    public final ImageView        thumbView;
    public final TextView         titleView;
    public final TextView         subtitleView;
    public final TextView         countView;
    /**
     * backButton, spotifyArea and lorderioArea are typed as plain View, like dividerView, so
     * callers that need a specific widget type must cast them.
     */
    public final View             backButton;
    public final View             spotifyArea;
    public final View             lorderioArea;

    private DetailHeaderBinding(
            ConstraintLayout rootView,
            ImageView avatarView,
            ConstraintLayout headerLayout,
            ImageView badgeView,
            TextView nameView,
            ConstraintLayout bodyLayout,
            View dividerView,
            ConstraintLayout footerLayout,
            ImageView thumbView,
            TextView titleView,
            TextView subtitleView,
            TextView countView,
            View backButton,
            View spotifyArea,
            View lorderioArea
    ) {
        this.rootView      = rootView;
        this.avatarView    = avatarView;
        this.headerLayout  = headerLayout;
        this.badgeView     = badgeView;
        this.nameView      = nameView;
        this.bodyLayout    = bodyLayout;
        this.dividerView   = dividerView;
        this.footerLayout  = footerLayout;
        this.thumbView     = thumbView;
        this.titleView     = titleView;
        this.subtitleView  = subtitleView;
        this.countView     = countView;
        this.backButton    = backButton;
        this.spotifyArea   = spotifyArea;
        this.lorderioArea  = lorderioArea;
    }

    /**
     * Fourteen views are required, checked in field order. Any one missing throws before the binding
     * is built, so a returned binding never holds a null view.
     */
    public static DetailHeaderBinding bind(View rootView) {
        // Holds the id currently being checked, so a failure message names exactly the view that
        // was not found.
        int id;

        id = ResourceIds.avatarId;
        ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
        if (avatarView == null) throw npe(rootView, id);

        id = ResourceIds.headerLayoutId;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) throw npe(rootView, id);

        id = ResourceIds.badgeId;
        ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
        if (badgeView == null) throw npe(rootView, id);

        id = ResourceIds.nameId;
        TextView nameView = ViewBindings.findChildViewById(rootView, id);
        if (nameView == null) throw npe(rootView, id);

        // bodyLayoutId is the same id that TabsScreenBinding looks up for its headerLayout field.
        id = ResourceIds.bodyLayoutId;
        ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
        if (bodyLayout == null) throw npe(rootView, id);

        id = ResourceIds.dividerId;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) throw npe(rootView, id);

        id = ResourceIds.footerLayoutId;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) throw npe(rootView, id);

        id = ResourceIds.thumbId;
        ImageView thumbView = ViewBindings.findChildViewById(rootView, id);
        if (thumbView == null) throw npe(rootView, id);

        id = ResourceIds.detailTitleId;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) throw npe(rootView, id);

        id = ResourceIds.detailSubtitleId;
        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) throw npe(rootView, id);

        // countId is shared with four other bindings in this package, so changing it in
        // ResourceIds changes what all of them bind.
        id = ResourceIds.countId;
        TextView countView = ViewBindings.findChildViewById(rootView, id);
        if (countView == null) throw npe(rootView, id);

        // The channel setting screen's back button and its Spotify and Lorderio rows.
        id = R.id.back_button;
        // Unlike the lookups above, these ids come from R.id rather than ResourceIds. The lookup
        // and the null check work the same way.
        View backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) throw npe(rootView, id);

        id = R.id.spotify_area;
        View spotifyArea = ViewBindings.findChildViewById(rootView, id);
        if (spotifyArea == null) throw npe(rootView, id);

        id = R.id.lorderio_area;
        View lorderioArea = ViewBindings.findChildViewById(rootView, id);
        if (lorderioArea == null) throw npe(rootView, id);

        // The root is cast only after every lookup succeeds. A missing child is therefore reported
        // before a wrong root type.
        return new DetailHeaderBinding(
                (ConstraintLayout) rootView,
                avatarView,
                headerLayout,
                badgeView,
                nameView,
                bodyLayout,
                dividerView,
                footerLayout,
                thumbView,
                titleView,
                subtitleView,
                countView,
                backButton,
                spotifyArea,
                lorderioArea
        );
    }

    /**
     * For callers without a container. A null parent means the inflater derives no layout params,
     * and a false attachToParent means addView is never reached.
     */
    public static DetailHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached even when attaching, because attaching through inflate would return parent
     * rather than the header root. The view is added afterwards, and bind still receives the
     * header root.
     */
    public static DetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.detailHeader;
        // parent is passed even though attach is false, so the inflater can build layout params
        // that fit that container.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Called only after a lookup returns null. getResourceName converts the numeric id into a
     * readable name and throws Resources.NotFoundException for an unknown id.
     */
    private static NullPointerException npe(View root, int viewId) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
    }
}

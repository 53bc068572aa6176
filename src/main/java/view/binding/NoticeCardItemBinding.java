/*
 * Binds the child views of a notice card layout to typed final fields, following the AndroidX
 * ViewBinding contract. bind looks up each required child by id in a fixed order through
 * ViewBindings.findChildViewById. It stops at the first one missing and throws a
 * NullPointerException that names that id's resource. When every child is found, it also binds the
 * included photo-pair layout and passes everything to the private constructor. getRoot returns the
 * view given to bind, cast to ConstraintLayout.
 */
package view.binding;

import resources.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvorix.skiyaki.bitfanUser.shared.feature.galvatro.common.view.StatusTextView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import app.article.databinding.PhotoPairBinding;

public final class NoticeCardItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Private and reached only through getRoot().
     */
    private final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final UrlImageView avatarImage;
    public final TextView nameView;
    public final ConstraintLayout contentLayout;
    /**
     * Not looked up by id: bind passes the root view itself here, so this field and getRoot()
     * return the same object.
     */
    public final ConstraintLayout headerLayout;
    public final TextView timeView;
    public final StatusTextView statusView;
    public final UrlImageView thumbnailImage;
    public final ConstraintLayout footerLayout;
    public final TextView countView;
    public final ImageView iconImage;
    public final TextView dateView;
    public final ConstraintLayout includeLayout;
    /**
     * A nested binding built by PhotoPairBinding.bind from the included layout's root view.
     */
    public final PhotoPairBinding profileBinding;
    public final TextView replyCountView;
    public final TextView likeCountView;

    /**
     * Private, so bind is the only way to create an instance, and every field it sets is non-null.
     */
    private NoticeCardItemBinding(ConstraintLayout root, CardView cardView, TextView titleView, TextView subtitleView,
                                  UrlImageView avatarImage, TextView nameView, ConstraintLayout contentLayout,
                                  ConstraintLayout headerLayout, TextView timeView, StatusTextView statusView,
                                  UrlImageView thumbnailImage, ConstraintLayout footerLayout, TextView countView,
                                  ImageView iconImage, TextView dateView, ConstraintLayout includeLayout,
                                  PhotoPairBinding profileBinding, TextView replyCountView, TextView likeCountView) {
        this.rootLayout = root;
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.avatarImage = avatarImage;
        this.nameView = nameView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.timeView = timeView;
        this.statusView = statusView;
        this.thumbnailImage = thumbnailImage;
        this.footerLayout = footerLayout;
        this.countView = countView;
        this.iconImage = iconImage;
        this.dateView = dateView;
        this.includeLayout = includeLayout;
        this.profileBinding = profileBinding;
        this.replyCountView = replyCountView;
        this.likeCountView = likeCountView;
    }

    /**
     * Precondition: view must be a ConstraintLayout, and all the listed ids must be found below
     * it; ViewBindings.findChildViewById returns null for each one that is absent.
     */
    public static NoticeCardItemBinding bind(View view) {
        // Declared outside the labeled block so the id of the failed lookup survives the break and
        // reaches the error message.
        int id;
        // Each lookup leaves the block with the id of the first missing view.
        missingId: {
            id = ResourceIds.cardView;
            CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (cardView == null) break missingId;
            id = ResourceIds.titleView;
            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (titleView == null) break missingId;
            id = ResourceIds.subtitleView;
            TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (subtitleView == null) break missingId;
            id = ResourceIds.avatarImage;
            UrlImageView avatarImage = (UrlImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) break missingId;
            id = ResourceIds.nameView;
            TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (nameView == null) break missingId;
            id = ResourceIds.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) break missingId;
            // This cast comes after the first six lookups, so if one of those views is missing the
            // NullPointerException fires before a root that is not a ConstraintLayout could throw
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            id = ResourceIds.timeView;
            TextView timeView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (timeView == null) break missingId;
            id = ResourceIds.statusView;
            StatusTextView statusView = (StatusTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (statusView == null) break missingId;
            id = ResourceIds.thumbnailImage;
            UrlImageView thumbnailImage = (UrlImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (thumbnailImage == null) break missingId;
            id = ResourceIds.footerLayout;
            ConstraintLayout footerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) break missingId;
            id = ResourceIds.countView;
            TextView countView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (countView == null) break missingId;
            id = ResourceIds.iconImage;
            ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (iconImage == null) break missingId;
            id = ResourceIds.dateView;
            TextView dateView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (dateView == null) break missingId;
            id = ResourceIds.includeLayout;
            ConstraintLayout includeLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (includeLayout == null) break missingId;
            id = ResourceIds.profileInclude;
            // Fetched as a plain View and bound by PhotoPairBinding.bind before the last two
            // lookups run.
            View photoPairRoot = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (photoPairRoot == null) break missingId;
            PhotoPairBinding photoPairBinding = PhotoPairBinding.bind(photoPairRoot);
            id = ResourceIds.replyCountView;
            TextView replyCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (replyCount == null) break missingId;
            id = ResourceIds.likeCountView;
            TextView likeCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (likeCount == null) break missingId;
            // Arguments are positional, and many share the TextView or ConstraintLayout type, so
            // swapping two still compiles but fills the wrong fields; root appears twice, as
            // rootLayout and headerLayout.
            return new NoticeCardItemBinding(root, cardView, titleView, subtitleView, avatarImage, nameView,
                    contentLayout, root, timeView, statusView, thumbnailImage, footerLayout, countView,
                    iconImage, dateView, includeLayout, photoPairBinding, replyCount, likeCount);
        }
        // Reached only through a break. For example, if titleView is absent, id still holds
        // ResourceIds.titleView and getResourceName puts that resource's name into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() { return rootLayout; }
}

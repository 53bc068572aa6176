/*
 * Binds the view tree inflated from BroadcastLayoutIds.broadcastHeader, whose root must be a
 * ConstraintLayout, to fields for its divider, icons, barrier, texts and cover image. inflate
 * builds the tree and calls bind. bind checks nine children in order, stopping at the first that
 * cannot be found and throwing an exception named after that id. The root view fills both rootView
 * and bodyLayout. Several fields take ids with different names, so the field name alone does not
 * tell which id backs it.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class BroadcastHeaderBinding implements ViewBinding {
    /**
     * The view passed to bind; bodyLayout refers to the same object.
     */
    private final ConstraintLayout rootView;

    public final View headerDivider;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    /**
     * A ConstraintLayout Barrier found through the topBarrier id; it is a layout helper that
     * positions other views and draws nothing itself.
     */
    public final Barrier iconBarrier;

    public final ImageView badgeIcon;

    /**
     * Taken from the root view rather than from a child lookup.
     */
    public final ConstraintLayout bodyLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final UrlImageView coverImage;

    public final TextView countText;

    private BroadcastHeaderBinding(
        ConstraintLayout rootView,
        View headerDivider,
        ImageView leftIcon,
        ImageView rightIcon,
        Barrier iconBarrier,
        ImageView badgeIcon,
        ConstraintLayout bodyLayout,
        TextView titleText,
        TextView subtitleText,
        UrlImageView coverImage,
        TextView countText
    ) {
        this.rootView = rootView;
        this.headerDivider = headerDivider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.iconBarrier = iconBarrier;
        this.badgeIcon = badgeIcon;
        this.bodyLayout = bodyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.countText = countText;
    }

    public static BroadcastHeaderBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attachToRoot false gives the root its layout params without
        // attaching it. addView follows only when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(BroadcastLayoutIds.broadcastHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BroadcastHeaderBinding bind(View view) {
        // Holds the id of the lookup in progress, so the exception names the first missing child
        // in lookup order. If the first five children resolve but the headerText view is absent,
        // the message reports headerText.
        int id;

        // Leaving this block early means a required child view is absent.
        missing:
        {
            // headerDivider is filled from the topDivider id, and a failure here is reported under
            // that name.
            id = BroadcastViewIds.topDivider;
            View headerDivider = ViewBindings.findChildViewById(view, id);
            if (headerDivider == null) {
                break missing;
            }

            id = BroadcastViewIds.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(view, id);
            if (leftIcon == null) {
                break missing;
            }

            id = BroadcastViewIds.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(view, id);
            if (rightIcon == null) {
                break missing;
            }

            id = BroadcastViewIds.topBarrier;
            Barrier iconBarrier = ViewBindings.findChildViewById(view, id);
            if (iconBarrier == null) {
                break missing;
            }

            id = BroadcastViewIds.badgeIcon;
            ImageView badgeIcon = ViewBindings.findChildViewById(view, id);
            if (badgeIcon == null) {
                break missing;
            }

            // The root is cast after badgeIcon and before the text lookups, so a root of another
            // type throws ClassCastException before titleText is checked.
            ConstraintLayout bodyLayout = (ConstraintLayout) view;

            // titleText comes from the headerText id, subtitleText from nameText, and countText
            // from dateText.
            id = BroadcastViewIds.headerText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missing;
            }

            id = BroadcastViewIds.nameText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missing;
            }

            id = BroadcastViewIds.coverImage;
            UrlImageView coverImage = ViewBindings.findChildViewById(view, id);
            if (coverImage == null) {
                break missing;
            }

            id = BroadcastViewIds.dateText;
            TextView countText = ViewBindings.findChildViewById(view, id);
            if (countText == null) {
                break missing;
            }

            // bodyLayout is given both as the root and as the bodyLayout field.
            return new BroadcastHeaderBinding(
                bodyLayout,
                headerDivider,
                leftIcon,
                rightIcon,
                iconBarrier,
                badgeIcon,
                bodyLayout,
                titleText,
                subtitleText,
                coverImage,
                countText
            );
        }

        // Only a break reaches this point; the failed id's resource name is appended to the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

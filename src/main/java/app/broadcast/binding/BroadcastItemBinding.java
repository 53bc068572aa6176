/*
 * Binds the view tree inflated from BroadcastLayoutIds.broadcastItem, whose root must be a
 * ConstraintLayout, to fields for its two dividers, two barriers, title, thumbnail and duration
 * text. inflate creates the tree and calls bind. bind looks up seven children in order and throws
 * with the resource name of the first one not found. The root is used both as the binding's root
 * and as contentLayout.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class BroadcastItemBinding implements ViewBinding {
    /**
     * Same object as contentLayout; bind passes the cast root for both.
     */
    private final ConstraintLayout rootView;

    public final View topDivider;

    public final TextView titleText;

    public final Barrier topBarrier;

    /**
     * The root view itself, not a separate child.
     */
    public final ConstraintLayout contentLayout;

    public final View bottomDivider;

    public final UrlImageView thumbnailImage;

    public final Barrier bottomBarrier;

    public final TextView durationText;

    private BroadcastItemBinding(
        ConstraintLayout rootView,
        View topDivider,
        TextView titleText,
        Barrier topBarrier,
        ConstraintLayout contentLayout,
        View bottomDivider,
        UrlImageView thumbnailImage,
        Barrier bottomBarrier,
        TextView durationText
    ) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.topBarrier = topBarrier;
        this.contentLayout = contentLayout;
        this.bottomDivider = bottomDivider;
        this.thumbnailImage = thumbnailImage;
        this.bottomBarrier = bottomBarrier;
        this.durationText = durationText;
    }

    public static BroadcastItemBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot false means the inflater uses parent only for layout params. Attachment
        // happens through addView when attachToParent is true, and that path needs a non-null
        // parent.
        View root = inflater.inflate(BroadcastLayoutIds.broadcastItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BroadcastItemBinding bind(View view) {
        // Assigned before each lookup, so after a break it names the child that failed. For
        // example, with both dividers and the top barrier present but the coverImage view absent,
        // the message names coverImage.
        int id;

        // Leaving this block early means a required child view is absent.
        missing:
        {
            id = BroadcastViewIds.topDivider;
            View topDivider = ViewBindings.findChildViewById(view, id);
            if (topDivider == null) {
                break missing;
            }

            id = BroadcastViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missing;
            }

            id = BroadcastViewIds.topBarrier;
            Barrier topBarrier = ViewBindings.findChildViewById(view, id);
            if (topBarrier == null) {
                break missing;
            }

            // The cast sits after the topBarrier lookup, so a root that is not a ConstraintLayout
            // fails here with ClassCastException before bottomDivider is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            id = BroadcastViewIds.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(view, id);
            if (bottomDivider == null) {
                break missing;
            }

            // thumbnailImage is looked up with the coverImage id, and durationText below with the
            // dateText id.
            id = BroadcastViewIds.coverImage;
            UrlImageView thumbnailImage = ViewBindings.findChildViewById(view, id);
            if (thumbnailImage == null) {
                break missing;
            }

            id = BroadcastViewIds.bottomBarrier;
            Barrier bottomBarrier = ViewBindings.findChildViewById(view, id);
            if (bottomBarrier == null) {
                break missing;
            }

            id = BroadcastViewIds.dateText;
            TextView durationText = ViewBindings.findChildViewById(view, id);
            if (durationText == null) {
                break missing;
            }

            // contentLayout fills both the root slot and the contentLayout field.
            return new BroadcastItemBinding(
                contentLayout,
                topDivider,
                titleText,
                topBarrier,
                contentLayout,
                bottomDivider,
                thumbnailImage,
                bottomBarrier,
                durationText
            );
        }

        // Builds the error from the resource name of the id that was being looked up when the
        // block was left.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

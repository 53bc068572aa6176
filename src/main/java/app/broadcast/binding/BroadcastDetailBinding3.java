/*
 * Binds the view tree inflated from BroadcastLayoutIds.broadcastDetail3, whose root must be a
 * ConstraintLayout, to typed fields for its images, texts, table, scroll container and nested
 * layout. inflate creates the tree and delegates to bind. bind looks up nine children by id in
 * order, stopping at the first null and throwing with that id's resource name. Several fields are
 * filled from ids whose names differ from the field names. The root itself serves as both the
 * binding's root and its footerLayout field.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class BroadcastDetailBinding3 implements ViewBinding {
    /**
     * Holds the same object as footerLayout, because bind passes the cast root for both.
     */
    private final ConstraintLayout rootView;

    public final ImageView thumbnailImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ConstraintLayout contentLayout;

    /**
     * Not found by a child lookup: it is the root view itself, so anything done through it also
     * affects getRoot().
     */
    public final ConstraintLayout footerLayout;

    public final TableLayout tableLayout;

    public final TextView infoText;

    public final ScrollView scrollView;

    public final UrlImageView bannerImage;

    public final TextView timeText;

    private BroadcastDetailBinding3(
        ConstraintLayout rootView,
        ImageView thumbnailImage,
        TextView titleText,
        TextView subtitleText,
        ConstraintLayout contentLayout,
        ConstraintLayout footerLayout,
        TableLayout tableLayout,
        TextView infoText,
        ScrollView scrollView,
        UrlImageView bannerImage,
        TextView timeText
    ) {
        this.rootView = rootView;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.tableLayout = tableLayout;
        this.infoText = infoText;
        this.scrollView = scrollView;
        this.bannerImage = bannerImage;
        this.timeText = timeText;
    }

    public static BroadcastDetailBinding3 inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToRoot false the parent only lends layout params; the view is attached
        // afterwards, and only on request. When attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(BroadcastLayoutIds.broadcastDetail3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BroadcastDetailBinding3 bind(View view) {
        // Set before each lookup so that a break leaves the failing id here. For example, if every
        // child up to tableLayout resolves but the BroadcastViewIds.nameText view is absent, id
        // stays nameText and the message reports that name, not infoText.
        int id;

        // Leaving this block early means a required child view is absent.
        missing:
        {
            // The thumbnailImage field is filled from the iconImage id, so a failure here is
            // reported as iconImage.
            id = BroadcastViewIds.iconImage;
            ImageView thumbnailImage = ViewBindings.findChildViewById(view, id);
            if (thumbnailImage == null) {
                break missing;
            }

            id = BroadcastViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missing;
            }

            id = BroadcastViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missing;
            }

            id = BroadcastViewIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missing;
            }

            // The root is cast between the contentLayout and tableLayout lookups. A root that is
            // not a ConstraintLayout therefore throws ClassCastException before any later child is
            // checked. This step stores nothing in id.
            ConstraintLayout footerLayout = (ConstraintLayout) view;

            id = BroadcastViewIds.tableLayout;
            TableLayout tableLayout = ViewBindings.findChildViewById(view, id);
            if (tableLayout == null) {
                break missing;
            }


            // infoText comes from the nameText id, bannerImage below from coverImage and timeText
            // from dateText. The inflated layout must contain views with these ids and these types
            // for bind to succeed.
            id = BroadcastViewIds.nameText;
            TextView infoText = ViewBindings.findChildViewById(view, id);
            if (infoText == null) {
                break missing;
            }

            id = BroadcastViewIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missing;
            }


            id = BroadcastViewIds.coverImage;
            UrlImageView bannerImage = ViewBindings.findChildViewById(view, id);
            if (bannerImage == null) {
                break missing;
            }

            id = BroadcastViewIds.dateText;
            TextView timeText = ViewBindings.findChildViewById(view, id);
            if (timeText == null) {
                break missing;
            }

            // footerLayout appears twice, once as the root and once as the footerLayout field, so
            // both fields refer to the one view.
            return new BroadcastDetailBinding3(
                footerLayout,
                thumbnailImage,
                titleText,
                subtitleText,
                contentLayout,
                footerLayout,
                tableLayout,
                infoText,
                scrollView,
                bannerImage,
                timeText
            );
        }

        // Reached only through a break. The resource name of the last assigned id becomes part of
        // the NullPointerException message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

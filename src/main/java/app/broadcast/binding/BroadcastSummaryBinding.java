/*
 * Binds the view tree inflated from BroadcastLayoutIds.broadcastSummary, whose root must be a
 * ConstraintLayout, to fields for an icon, an inner layout, a name text, a cover-style image and a
 * date text. inflate delegates to bind. bind finds five children in order and throws with the
 * resource name of the first missing one.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class BroadcastSummaryBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    public final ImageView iconImage;

    public final ConstraintLayout infoLayout;

    public final TextView nameText;

    public final UrlImageView avatarImage;

    public final TextView dateText;

    private BroadcastSummaryBinding(
        ConstraintLayout rootView,
        ImageView iconImage,
        ConstraintLayout infoLayout,
        TextView nameText,
        UrlImageView avatarImage,
        TextView dateText
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.dateText = dateText;
    }

    public static BroadcastSummaryBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent supplies layout params to the inflated root without it being attached.
        // addView runs only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(BroadcastLayoutIds.broadcastSummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BroadcastSummaryBinding bind(View view) {
        // Tracks the id under lookup so the message names the first missing child. If iconImage
        // and infoLayout resolve but the nameText view is absent, it reports nameText.
        int id;

        // Leaving this block early means a required child view is absent.
        missing:
        {
            id = BroadcastViewIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missing;
            }

            // infoLayout is a child found through the contentLayout id; it is not the root.
            id = BroadcastViewIds.contentLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(view, id);
            if (infoLayout == null) {
                break missing;
            }

            id = BroadcastViewIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText == null) {
                break missing;
            }

            id = BroadcastViewIds.coverImage;
            // avatarImage is filled from the coverImage id.
            UrlImageView avatarImage = ViewBindings.findChildViewById(view, id);
            if (avatarImage == null) {
                break missing;
            }

            id = BroadcastViewIds.dateText;
            TextView dateText = ViewBindings.findChildViewById(view, id);
            if (dateText == null) {
                break missing;
            }

            // The root is cast only after all five lookups succeed, so a root of the wrong type
            // raises ClassCastException here.
            return new BroadcastSummaryBinding(
                (ConstraintLayout) view,
                iconImage,
                infoLayout,
                nameText,
                avatarImage,
                dateText
            );
        }

        // Only a break reaches this point; the message ends with the failed id's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

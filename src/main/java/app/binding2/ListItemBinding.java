/*
 * Binds a list-row layout whose root is a ConstraintLayout and holds its title, subtitle, avatar
 * image and time views. inflate creates the row and delegates to bind, which resolves the four
 * children in order and throws NullPointerException naming the first missing ID.
 */
package app.binding2;

import app.userprofile.ResourceIds;
import app.userprofile.ResourceLayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Refers to the same object as rootView: bind passes the root for both, so no separate content
     * view is looked up.
     */
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final UrlImageView avatarImage;
    public final TextView timeText;

    private ListItemBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, TextView titleText,
            TextView subtitleText, UrlImageView avatarImage, TextView timeText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ListItemBinding bind(View rootView) {
        // The root is cast before any lookup, so a root of the wrong type fails with
        // ClassCastException even when every child is present.
        ConstraintLayout cl = (ConstraintLayout) rootView;
        int viewId = ResourceIds.itemTitleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleText != null) {
            viewId = ResourceIds.itemSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (subtitleText != null) {
                viewId = ResourceIds.itemAvatarImage;
                UrlImageView avatarImage = (UrlImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (avatarImage != null) {
                    viewId = ResourceIds.itemTimeText;
                    TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (timeText != null) {
                        return new ListItemBinding(cl, cl, titleText, subtitleText, avatarImage, timeText);
                    }
                }
            }
        }
        // The message names the ID held in viewId, which is the first child whose lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand when attachToParent is true, which needs a
        // non-null parent; binding follows the attach.
        View root = inflater.inflate(ResourceLayouts.listItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

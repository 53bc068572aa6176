/*
 * Wraps an inflated broadcast detail layout by looking up fourteen child views by id once and
 * keeping each in a public final field, so callers need not repeat findViewById. Either inflate or
 * bind produces an instance: inflate creates the view tree and hands it to bind, which does every
 * lookup. bind fails fast with a NullPointerException that names the first id it cannot find. The
 * root must be a ConstraintLayout, and getRoot returns the same view that was passed to bind.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;

public final class BroadcastDetailBinding2 implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, the one method the ViewBinding interface asks
     * for.
     */
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    /**
     * Looked up by the containerLayout id, not by a header id, so the field name and the id
     * differ.
     */
    public final ConstraintLayout headerLayout;

    public final View dividerView;

    public final LinearLayout infoLayout;

    public final NestedScrollView scrollView;

    public final TextView titleView;

    public final LinearLayout tagsLayout;

    public final ConstraintLayout footerLayout;

    public final TextView timeView;

    /**
     * Bound to the view with the headerTitleView id.
     */
    public final TextView statusView;

    public final View heightView;
    public final View portraitLayout;
    public final View landscapeLayout;
    public final View backButton;

    /**
     * Private so instances come only from bind, which passes a non-null value for every argument.
     */
    private BroadcastDetailBinding2(ConstraintLayout rootView, ImageView imageView,
            ConstraintLayout headerLayout, View dividerView, LinearLayout infoLayout,
            NestedScrollView scrollView, TextView titleView, LinearLayout tagsLayout,
            ConstraintLayout footerLayout, TextView timeView, TextView statusView,
            View heightView,
            View portraitLayout,
            View landscapeLayout,
            View backButton
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.dividerView = dividerView;
        this.infoLayout = infoLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.tagsLayout = tagsLayout;
        this.footerLayout = footerLayout;
        this.timeView = timeView;
        this.statusView = statusView;
        this.heightView = heightView;
        this.portraitLayout = portraitLayout;
        this.landscapeLayout = landscapeLayout;
        this.backButton = backButton;
    }

    /**
     * Looks up each required child in a fixed order; if several are absent, only the first one in
     * this order is reported.
     */
    public static BroadcastDetailBinding2 bind(View view) {
        // On the first missing view, id holds its id and the block is left.
        int id;
        missingId: {
            id = BroadcastViewIds.iconView;
            // findChildViewById searches the root's children and their descendants, and returns
            // null rather than throwing when nothing matches.
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = BroadcastViewIds.containerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = BroadcastViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView == null) {
                break missingId;
            }

            id = BroadcastViewIds.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(view, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = BroadcastViewIds.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = BroadcastViewIds.titleView;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            id = BroadcastViewIds.tagsLayout;
            LinearLayout tagsLayout = ViewBindings.findChildViewById(view, id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = BroadcastViewIds.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = BroadcastViewIds.timeView;
            TextView timeView = ViewBindings.findChildViewById(view, id);
            if (timeView == null) {
                break missingId;
            }

            id = BroadcastViewIds.headerTitleView;
            TextView statusView = ViewBindings.findChildViewById(view, id);
            if (statusView == null) {
                break missingId;
            }

            id = BroadcastViewIds.VIEW_BROADCAST_HEIGHT;
            View heightView = ViewBindings.findChildViewById(view, id);
            if (heightView == null) {
                break missingId;
            }
            // Both portraitLayout and landscapeLayout are required, so the inflated layout must
            // contain both ids at once.
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_PORTRAIT;
            View portraitLayout = ViewBindings.findChildViewById(view, id);
            if (portraitLayout == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_LANDSCAPE;
            View landscapeLayout = ViewBindings.findChildViewById(view, id);
            if (landscapeLayout == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_BUTTON_BACK;
            View backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            // Runs only after all fourteen lookups are non-null, so every public field of the binding
            // is set.
            return new BroadcastDetailBinding2((ConstraintLayout) view, imageView, headerLayout,
                    dividerView, infoLayout, scrollView, titleView, tagsLayout, footerLayout,
                    timeView, statusView,
                    heightView,
                    portraitLayout,
                    landscapeLayout,
                    backButton
            );
        }
        // Reached only through a break. getResourceName turns the int id into a name of the form
        // package:type/entry for the message, and throws Resources.NotFoundException instead if
        // the id is not a valid resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static BroadcastDetailBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout root itself rather
        // than the parent. A non-null parent still supplies layout params for the root's layout
        // attributes.
        View root = inflater.inflate(BroadcastLayoutIds.broadcastDetail, parent, false);
        // Attaching is done by hand afterwards; with attachToParent true, a null parent throws
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run on the freshly inflated root, so a layout missing an id fails here before
        // the caller gets a binding.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view passed to bind. bind casts it to ConstraintLayout, so a root of
        // another type fails there with ClassCastException and never reaches this getter.
        return rootView;
    }
}

/*
 * Wraps the view tree of the broadcast scroll layout and exposes nineteen of its child views as
 * fields. The single inflate overload loads that layout resource and passes the view to bind. bind
 * checks each required ID under the root in order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing resource. Five
 * fields are typed as plain View and looked up without a cast, so any view class satisfies them;
 * the rest are cast to specific widget classes.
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

/**
 * Binding of broadcast scroll layout.
 */
public final class BroadcastScrollBinding2 implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the view it is given, so the layout's top element must be a
     * ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final ImageView badgeImage;
    public final ConstraintLayout contentLayout;
    public final View dividerView;
    public final LinearLayout listLayout;
    public final NestedScrollView scrollView;
    public final TextView noteText;
    public final LinearLayout menuLayout;
    public final ConstraintLayout footerLayout;
    public final TextView priceText;
    public final TextView limitText;
    public final TextView statusText;
    public final TextView titleText;

    /**
     * These four are declared as View, so the layout may use any view class under their IDs;
     * callers needing a specific widget must cast it themselves.
     */
    public final View heightView;
    public final View portraitLayout;
    public final View landscapeLayout;
    public final View backButton;
    public final TextView countText;
    public final TextView descriptionText;
    public final TextView restrictActionMessage;

    /**
     * Private and positional: bind is the only caller. Several arguments share TextView or View
     * types, so swapping two would compile yet wire the wrong views.
     */
    private BroadcastScrollBinding2(
            ConstraintLayout root,
            ImageView badgeImage,
            ConstraintLayout contentLayout,
            View dividerView,
            LinearLayout listLayout,
            NestedScrollView scrollView,
            TextView noteText,
            LinearLayout menuLayout,
            ConstraintLayout footerLayout,
            TextView priceText,
            TextView limitText,
            TextView statusText,
            TextView titleText,
            View heightView,
            View portraitLayout,
            View landscapeLayout,
            View backButton,
            TextView countText,
            TextView descriptionText,
            TextView restrictActionMessage
    ) {
        this.root = root;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.listLayout = listLayout;
        this.scrollView = scrollView;
        this.noteText = noteText;
        this.menuLayout = menuLayout;
        this.footerLayout = footerLayout;
        this.priceText = priceText;
        this.limitText = limitText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.heightView = heightView;
        this.portraitLayout = portraitLayout;
        this.landscapeLayout = landscapeLayout;
        this.backButton = backButton;
        this.countText = countText;
        this.descriptionText = descriptionText;
        this.restrictActionMessage = restrictActionMessage;
    }

    /**
     * Narrows the interface's View return to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates broadcast scroll layout.
     *
     * @param inflater layout inflater
     * @param parent view parent
     * @param attachToRoot attach to root
     * @return binding
     */
    public static BroadcastScrollBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot
    ) {
        // There is no one-argument overload here, so callers always supply a parent and a flag.
        // The inflater is never told to attach; it returns the scroll layout's root, which gets
        // layout parameters from the parent when one is given.
        var view = inflater.inflate(
                BroadcastLayoutIds.SCROLL_BROADCAST,
                parent,
                false
        );

        // If attachToRoot is true and the parent is null, addView throws a NullPointerException.
        if (attachToRoot) {
            parent.addView(view);
        }

        // If bind throws after attaching, the view stays in the parent while the exception
        // propagates.
        return bind(view);
    }

    /**
     * Binds broadcast scroll layout.
     *
     * @param root broadcast scroll root
     * @return binding
     */
    public static BroadcastScrollBinding2 bind(View root) {
        // ID of the view being looked up; named in the exception if it is missing
        int id;
        // Every failed lookup breaks out here, skipping the return and reaching the shared error
        // code after the block, which nothing else reaches.
        missingId: {
            // findChildViewById searches root's descendants, not root, and returns null on no
            // match; the cast throws ClassCastException for a view of another class.
            id = BroadcastViewIds.VIEW_BROADCAST_IMAGE_BADGE;
            var badgeImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (badgeImage == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_CONTENT;
            var contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }
            // No cast is applied, so any View under this ID satisfies the check; only its absence
            // stops binding.
            id = BroadcastViewIds.VIEW_BROADCAST_DIVIDER;
            View dividerView = ViewBindings.findChildViewById(root, id);
            if (dividerView == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_LIST;
            var listLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (listLayout == null) {
                break missingId;
            }
            // NestedScrollView comes from androidx.core; a platform ScrollView under this ID would
            // fail the cast.
            id = BroadcastViewIds.VIEW_BROADCAST_SCROLL;
            var scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, id);
            if (scrollView == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_NOTE;
            var noteText = (TextView) ViewBindings.findChildViewById(root, id);
            if (noteText == null) {
                break missingId;
            }
            // menuLayout and listLayout are cast to LinearLayout, unlike the ConstraintLayout
            // containers around them.
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_MENU;
            var menuLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (menuLayout == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_FOOTER;
            var footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_PRICE;
            var priceText = (TextView) ViewBindings.findChildViewById(root, id);
            if (priceText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_LIMIT;
            var limitText = (TextView) ViewBindings.findChildViewById(root, id);
            if (limitText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_STATUS;
            var statusText = (TextView) ViewBindings.findChildViewById(root, id);
            if (statusText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_TITLE;
            var titleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            // From here, the four uncast lookups run before the last three text views, so a
            // missing height, portrait, landscape or back view is reported before any of those
            // texts.
            id = BroadcastViewIds.VIEW_BROADCAST_HEIGHT;
            var heightView = ViewBindings.findChildViewById(root, id);
            if (heightView == null) {
                break missingId;
            }
            // Both the portrait and landscape views are required in the same tree; a layout that
            // declares only one of them fails at the missing ID.
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_PORTRAIT;
            var portraitLayout = ViewBindings.findChildViewById(root, id);
            if (portraitLayout == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_LANDSCAPE;
            var landscapeLayout = ViewBindings.findChildViewById(root, id);
            if (landscapeLayout == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_BUTTON_BACK;
            var backButton = ViewBindings.findChildViewById(root, id);
            if (backButton == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_COUNT;
            var countText = (TextView) ViewBindings.findChildViewById(root, id);
            if (countText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_DESCRIPTION;
            var descriptionText = (TextView) ViewBindings.findChildViewById(root, id);
            if (descriptionText == null) {
                break missingId;
            }
            // This is the last lookup; reaching the return means all nineteen required children
            // were found.
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_RESTRICT;
            var restrictActionMessage = (TextView) ViewBindings.findChildViewById(root, id);
            if (restrictActionMessage == null) {
                break missingId;
            }
            // Root is cast only after all lookups pass, so a wrong root class throws
            // ClassCastException here, not the missing-view error.
            return new BroadcastScrollBinding2(
                    (ConstraintLayout) root,
                    badgeImage,
                    contentLayout,
                    dividerView,
                    listLayout,
                    scrollView,
                    noteText,
                    menuLayout,
                    footerLayout,
                    priceText,
                    limitText,
                    statusText,
                    titleText,
                    heightView,
                    portraitLayout,
                    landscapeLayout,
                    backButton,
                    countText,
                    descriptionText,
                    restrictActionMessage
            );
        }
        // Reached only by a break, with id holding the first missing ID in lookup order; later IDs
        // go unchecked. getResourceName turns it into its full package:type/entry name.
        String resourceName = root.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

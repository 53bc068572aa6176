/*
 * Wraps the view tree of the broadcast card layout and exposes its child views as typed public
 * fields. Either inflate overload loads the layout resource and passes the new view to bind, which
 * looks up twenty-three child IDs under the root in a fixed order. bind calls the private
 * constructor only when every lookup finds a view, so a binding never holds a null field. The
 * first absent ID ends the search and produces a NullPointerException naming that resource. The
 * class stores references only and adds no behaviour of its own.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Binding of broadcast card layout.
 */
public final class BroadcastCardBinding implements ViewBinding {

    /**
     * This is the same view that was passed to bind. bind casts it, so the card layout's top-level
     * element must be a ConstraintLayout or binding fails with ClassCastException.
     */
    private final ConstraintLayout root;

    /**
     * Each field refers to a view inside root's tree and is set once, from a lookup that bind has
     * already checked for null.
     */
    public final ImageView badgeImage;
    public final MaterialCardView cardView;
    public final TextView countText;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final TextView dateText;
    public final ConstraintLayout viewerLayout;
    public final TextView footerText;
    public final TextView likeText;
    public final ConstraintLayout shareLayout;
    public final TextView shareText;
    public final TextView levelText;
    public final TextView rankText;
    public final ConstraintLayout rankLayout;
    public final TextView reportText;
    public final SwitchCompat notifySwitch;
    public final ConstraintLayout notifyLayout;
    /**
     * The lookup casts to the app's UrlImageView, so a plain ImageView under this ID would fail
     * with ClassCastException instead of returning null.
     */
    public final UrlImageView avatarImage;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ConstraintLayout bodyLayout;
    public final TextView timeText;

    /**
     * Private, so bind is the only caller and every argument reaching here has passed its null
     * check.
     */
    private BroadcastCardBinding(
            ConstraintLayout root,
            ImageView badgeImage,
            MaterialCardView cardView,
            TextView countText,
            ConstraintLayout headerLayout,
            ConstraintLayout contentLayout,
            TextView dateText,
            ConstraintLayout viewerLayout,
            TextView footerText,
            TextView likeText,
            ConstraintLayout shareLayout,
            TextView shareText,
            TextView levelText,
            TextView rankText,
            ConstraintLayout rankLayout,
            TextView reportText,
            SwitchCompat notifySwitch,
            ConstraintLayout notifyLayout,
            UrlImageView avatarImage,
            ImageView iconImage,
            TextView subtitleText,
            TextView titleText,
            ConstraintLayout bodyLayout,
            TextView timeText
    ) {
        this.root = root;
        this.badgeImage = badgeImage;
        this.cardView = cardView;
        this.countText = countText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.viewerLayout = viewerLayout;
        this.footerText = footerText;
        this.likeText = likeText;
        this.shareLayout = shareLayout;
        this.shareText = shareText;
        this.levelText = levelText;
        this.rankText = rankText;
        this.rankLayout = rankLayout;
        this.reportText = reportText;
        this.notifySwitch = notifySwitch;
        this.notifyLayout = notifyLayout;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.bodyLayout = bodyLayout;
        this.timeText = timeText;
    }

    /**
     * Covariant return: the ViewBinding interface declares View, and narrowing it to
     * ConstraintLayout spares callers a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates broadcast card layout.
     *
     * @param inflater layout inflater
     * @return binding
     */
    public static BroadcastCardBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes yield no layout parameters. Passing
        // false keeps the longer overload from calling addView on that null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates broadcast card layout.
     *
     * @param inflater layout inflater
     * @param parent view parent
     * @param attachToRoot attach to root
     * @return binding
     */
    public static BroadcastCardBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot
    ) {
        // The inflater is never asked to attach, so it returns the layout's own root rather than
        // the parent. Passing the parent still lets the root receive matching layout parameters.
        var view = inflater.inflate(
                BroadcastLayoutIds.LAYOUT_BROADCAST_CARD,
                parent,
                false
        );

        // Attaching is done here instead. When attachToRoot is true the parent must not be null,
        // or addView throws a NullPointerException.
        if (attachToRoot) {
            parent.addView(view);
        }

        // Binding runs after any attach, so if a required view is missing, the view stays in the
        // parent while the exception propagates.
        return bind(view);
    }

    /**
     * Binds broadcast card layout.
     *
     * @param root broadcast card root
     * @return binding
     */
    public static BroadcastCardBinding bind(View root) {
        // ID of the view being looked up; named in the exception if it is missing
        int id;
        // The labeled block gives every failed lookup one shared exit: a break skips the return
        // and lands on the error code after the block, which can only be reached that way.
        missingId: {
            id = BroadcastViewIds.VIEW_BROADCAST_IMAGE_BADGE;
            // findChildViewById searches root's descendants, not root itself, and gives null when
            // no view matches. A match of another class fails the cast with ClassCastException.
            var badgeImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (badgeImage == null) {
                break missingId;
            }
            // Setting id before each search keeps it on the view being sought. For example, if the
            // badge is found but the card is not, id still holds VIEW_BROADCAST_CARD when the
            // break runs.
            id = BroadcastViewIds.VIEW_BROADCAST_CARD;
            var cardView = (MaterialCardView) ViewBindings.findChildViewById(root, id);
            if (cardView == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_COUNT;
            var countText = (TextView) ViewBindings.findChildViewById(root, id);
            if (countText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_HEADER;
            var headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_CONTENT;
            var contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_DATE;
            var dateText = (TextView) ViewBindings.findChildViewById(root, id);
            if (dateText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_VIEWER;
            var viewerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (viewerLayout == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_FOOTER;
            var footerText = (TextView) ViewBindings.findChildViewById(root, id);
            if (footerText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_LIKE;
            var likeText = (TextView) ViewBindings.findChildViewById(root, id);
            if (likeText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_SHARE;
            var shareLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (shareLayout == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_SHARE;
            var shareText = (TextView) ViewBindings.findChildViewById(root, id);
            if (shareText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_LEVEL;
            var levelText = (TextView) ViewBindings.findChildViewById(root, id);
            if (levelText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_RANK;
            var rankText = (TextView) ViewBindings.findChildViewById(root, id);
            if (rankText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_RANK;
            var rankLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (rankLayout == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_REPORT;
            var reportText = (TextView) ViewBindings.findChildViewById(root, id);
            if (reportText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_SWITCH_NOTIFY;
            // The cast needs the AppCompat SwitchCompat class, so a platform switch under this ID
            // would throw ClassCastException.
            var notifySwitch = (SwitchCompat) ViewBindings.findChildViewById(root, id);
            if (notifySwitch == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_NOTIFY;
            var notifyLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (notifyLayout == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_IMAGE_AVATAR;
            var avatarImage = (UrlImageView) ViewBindings.findChildViewById(root, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_IMAGE_ICON;
            var iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (iconImage == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_SUBTITLE;
            var subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_TITLE;
            var titleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_BODY;
            var bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (bodyLayout == null) {
                break missingId;
            }
            // This is the last of the twenty-three lookups; passing it means every required child
            // exists with the expected class.
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_TIME;
            var timeText = (TextView) ViewBindings.findChildViewById(root, id);
            if (timeText == null) {
                break missingId;
            }

            // Root is cast only now, after all child lookups have succeeded, so a wrong root type
            // surfaces as ClassCastException rather than as a missing-view error.
            return new BroadcastCardBinding(
                    (ConstraintLayout) root,
                    badgeImage,
                    cardView,
                    countText,
                    headerLayout,
                    contentLayout,
                    dateText,
                    viewerLayout,
                    footerText,
                    likeText,
                    shareLayout,
                    shareText,
                    levelText,
                    rankText,
                    rankLayout,
                    reportText,
                    notifySwitch,
                    notifyLayout,
                    avatarImage,
                    iconImage,
                    subtitleText,
                    titleText,
                    bodyLayout,
                    timeText
            );
        }
        // Reached only through a break, with id naming the first missing view in lookup order.
        // Views after it are not checked, so a layout lacking several views reports one per
        // attempt. getResourceName turns the numeric ID into its full package:type/entry name.
        String resourceName = root.getResources().getResourceName(id);
        // concat appends that name to the fixed prefix, giving callers a message that identifies
        // the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

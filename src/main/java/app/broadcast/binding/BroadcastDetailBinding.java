/*
 * Wraps the view tree of the broadcast detail layout and exposes thirty-nine of its child views as
 * typed public fields. The inflate overloads load the detail layout resource and hand the result
 * to bind. bind searches under the root for each required ID in a fixed order and returns a
 * binding only when every one is found. The first missing ID stops the search and is reported by
 * resource name in a NullPointerException. Many ID constants are the same ones the card binding
 * looks up, but each search runs only in the tree it is given, so the two layouts' views never
 * mix.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Binding of broadcast detail layout.
 */
public final class BroadcastDetailBinding implements ViewBinding {

    /**
     * Held for getRoot. bind casts the passed view to ConstraintLayout, so the detail layout's
     * outermost element must be one.
     */
    private final ConstraintLayout root;

    /**
     * Every field points into root's tree and is set once, from a lookup already checked for null.
     * The binding holds these references and keeps no other state.
     */
    public final TextView chatText;
    public final ConstraintLayout chatLayout;
    public final TextView descriptionText;
    public final TextView durationText;
    public final ConstraintLayout archiveLayout;
    public final TextView linkText;
    public final ImageView badgeImage;
    /**
     * The cast target is MaterialCardView, so a plain CardView under this ID would fail the cast.
     */
    public final MaterialCardView cardView;
    public final TextView nameText;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout reportLayout;
    public final TextView countText;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final TextView dateText;
    public final ConstraintLayout viewerLayout;
    public final TextView footerText;
    public final TextView levelText;
    public final TextView rankText;
    public final ConstraintLayout rankLayout;
    public final TextView reportText;
    /**
     * The auto-play and notify groups each need their container and their SwitchCompat present,
     * because bind checks every one of these IDs.
     */
    public final ConstraintLayout autoPlayLayout;
    public final SwitchCompat autoPlaySwitch;
    public final TextView notifyText;
    public final SwitchCompat notifySwitch;
    public final ConstraintLayout notifyLayout;
    public final TextView pinText;
    /**
     * This is cast to the app's UrlImageView, so the layout must use that class under this ID; a
     * plain ImageView would throw ClassCastException.
     */
    public final UrlImageView avatarImage;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView scoreText;
    public final ConstraintLayout scoreLayout;
    public final TextView titleText;
    public final ConstraintLayout bodyLayout;
    public final TextView timeText;
    /**
     * Guidelines are views in ConstraintLayout's tree, so the same child search finds them. Both
     * must be declared in the layout even though they only serve as constraint anchors.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final TextView tagText;
    public final ConstraintLayout tagLayout;

    /**
     * Private: bind is the only caller, so every argument here has passed its null check.
     * Arguments are positional and many share a type, so swapping two TextView arguments would
     * compile but bind the wrong views.
     */
    private BroadcastDetailBinding(
            ConstraintLayout root,
            TextView chatText,
            ConstraintLayout chatLayout,
            TextView descriptionText,
            TextView durationText,
            ConstraintLayout archiveLayout,
            TextView linkText,
            ImageView badgeImage,
            MaterialCardView cardView,
            TextView nameText,
            ConstraintLayout infoLayout,
            ConstraintLayout reportLayout,
            TextView countText,
            ConstraintLayout headerLayout,
            ConstraintLayout contentLayout,
            TextView dateText,
            ConstraintLayout viewerLayout,
            TextView footerText,
            TextView levelText,
            TextView rankText,
            ConstraintLayout rankLayout,
            TextView reportText,
            ConstraintLayout autoPlayLayout,
            SwitchCompat autoPlaySwitch,
            TextView notifyText,
            SwitchCompat notifySwitch,
            ConstraintLayout notifyLayout,
            TextView pinText,
            UrlImageView avatarImage,
            ImageView iconImage,
            TextView subtitleText,
            TextView scoreText,
            ConstraintLayout scoreLayout,
            TextView titleText,
            ConstraintLayout bodyLayout,
            TextView timeText,
            Guideline startGuideline,
            Guideline endGuideline,
            TextView tagText,
            ConstraintLayout tagLayout
    ) {
        // These are plain reference assignments; no view is inspected or changed during
        // construction.
        this.root = root;
        this.chatText = chatText;
        this.chatLayout = chatLayout;
        this.descriptionText = descriptionText;
        this.durationText = durationText;
        this.archiveLayout = archiveLayout;
        this.linkText = linkText;
        this.badgeImage = badgeImage;
        this.cardView = cardView;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.reportLayout = reportLayout;
        this.countText = countText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.viewerLayout = viewerLayout;
        this.footerText = footerText;
        this.levelText = levelText;
        this.rankText = rankText;
        this.rankLayout = rankLayout;
        this.reportText = reportText;
        this.autoPlayLayout = autoPlayLayout;
        this.autoPlaySwitch = autoPlaySwitch;
        this.notifyText = notifyText;
        this.notifySwitch = notifySwitch;
        this.notifyLayout = notifyLayout;
        this.pinText = pinText;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
        this.scoreLayout = scoreLayout;
        this.titleText = titleText;
        this.bodyLayout = bodyLayout;
        this.timeText = timeText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.tagText = tagText;
        this.tagLayout = tagLayout;
    }

    /**
     * Narrows the interface's View return to ConstraintLayout, so callers get the root without a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates broadcast detail layout.
     *
     * @param inflater layout inflater
     * @return binding
     */
    public static BroadcastDetailBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout parameters. Passing
        // false keeps the three-argument overload from calling addView on null.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates broadcast detail layout.
     *
     * @param inflater layout inflater
     * @param parent view parent
     * @param attachToRoot attach to root
     * @return binding
     */
    public static BroadcastDetailBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToRoot
    ) {
        // attachToRoot is always false for the inflater, so it returns the detail root itself
        // rather than the parent. The parent is still passed so the root gets layout parameters
        // for that container.
        var view = inflater.inflate(
                BroadcastLayoutIds.LAYOUT_BROADCAST_DETAIL,
                parent,
                false
        );

        // Attaching manually here requires a non-null parent whenever attachToRoot is true;
        // otherwise addView throws a NullPointerException.
        if (attachToRoot) {
            parent.addView(view);
        }

        // If bind throws after an attach, the view remains attached to the parent while the
        // exception propagates.
        return bind(view);
    }

    /**
     * Binds broadcast detail layout.
     *
     * @param root broadcast detail root
     * @return binding
     */
    public static BroadcastDetailBinding bind(View root) {
        // ID of the view being looked up; named in the exception if it is missing
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and landing on
        // the shared error code below, which nothing else reaches.
        missingId: {
            // This is the first of thirty-nine lookups. findChildViewById searches root's
            // descendants rather than root itself and returns null on no match; the cast throws
            // ClassCastException if the found view has another class.
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_CHAT;
            var chatText = (TextView) ViewBindings.findChildViewById(root, id);
            if (chatText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_CHAT;
            var chatLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (chatLayout == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_DESCRIPTION;
            var descriptionText = (TextView) ViewBindings.findChildViewById(root, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_DURATION;
            var durationText = (TextView) ViewBindings.findChildViewById(root, id);
            if (durationText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_ARCHIVE;
            var archiveLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (archiveLayout == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_LINK;
            var linkText = (TextView) ViewBindings.findChildViewById(root, id);
            if (linkText == null) {
                break missingId;
            }
            // From here, many constants also appear in the card binding's lookups. Because they
            // are resolved against the detail tree, the detail layout must declare each one
            // itself.
            id = BroadcastViewIds.VIEW_BROADCAST_IMAGE_BADGE;
            var badgeImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (badgeImage == null) {
                break missingId;
            }
            // Example of the shared exit: if every earlier view exists but the card view does not,
            // id holds VIEW_BROADCAST_CARD when the break runs, and the message names that
            // resource.
            id = BroadcastViewIds.VIEW_BROADCAST_CARD;
            var cardView = (MaterialCardView) ViewBindings.findChildViewById(root, id);
            if (cardView == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_NAME;
            var nameText = (TextView) ViewBindings.findChildViewById(root, id);
            if (nameText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_INFO;
            var infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (infoLayout == null) {
                break missingId;
            }
            // reportLayout is required here even though the card binding has no such lookup; the
            // detail layout needs it alongside reportText further down.
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_REPORT;
            var reportLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (reportLayout == null) {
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
            // Lookups need not follow on-screen order; only the sequence here decides which
            // missing ID is reported first.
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
            // The auto-play container and switch are checked one after another. A layout that
            // drops the whole auto-play row fails at the container ID, the first of the two.
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_AUTO;
            var autoPlayLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (autoPlayLayout == null) {
                break missingId;
            }
            // The cast requires AppCompat's SwitchCompat; a platform switch under this ID would
            // throw ClassCastException.
            id = BroadcastViewIds.VIEW_BROADCAST_SWITCH_AUTO;
            var autoPlaySwitch = (SwitchCompat) ViewBindings.findChildViewById(root, id);
            if (autoPlaySwitch == null) {
                break missingId;
            }
            // notifyText is required here but has no counterpart in the card binding. The notify
            // row is checked as text, then switch, then container.
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_NOTIFY;
            var notifyText = (TextView) ViewBindings.findChildViewById(root, id);
            if (notifyText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_SWITCH_NOTIFY;
            var notifySwitch = (SwitchCompat) ViewBindings.findChildViewById(root, id);
            if (notifySwitch == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_NOTIFY;
            var notifyLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (notifyLayout == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_PIN;
            var pinText = (TextView) ViewBindings.findChildViewById(root, id);
            if (pinText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_IMAGE_AVATAR;
            var avatarImage = (UrlImageView) ViewBindings.findChildViewById(root, id);
            if (avatarImage == null) {
                break missingId;
            }
            // The cast is to ImageView, so any ImageView subclass under this ID, UrlImageView
            // included, also passes.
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
            // Score text is looked up before its container, the reverse of the auto-play pair, so
            // if both are absent the message names the text ID.
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_SCORE;
            var scoreText = (TextView) ViewBindings.findChildViewById(root, id);
            if (scoreText == null) {
                break missingId;
            }
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_SCORE;
            var scoreLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (scoreLayout == null) {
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
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_TIME;
            var timeText = (TextView) ViewBindings.findChildViewById(root, id);
            if (timeText == null) {
                break missingId;
            }
            // Guidelines are found by the same descendant search as the other views and must be
            // real Guideline instances to pass the cast.
            id = BroadcastViewIds.VIEW_BROADCAST_GUIDELINE_START;
            var startGuideline = (Guideline) ViewBindings.findChildViewById(root, id);
            if (startGuideline == null) {
                break missingId;
            }
            // The end guideline is checked separately, so a layout with a single guideline fails
            // here after the start one is found.
            id = BroadcastViewIds.VIEW_BROADCAST_GUIDELINE_END;
            var endGuideline = (Guideline) ViewBindings.findChildViewById(root, id);
            if (endGuideline == null) {
                break missingId;
            }
            // Tag text comes before the tag container, the last pair; if both are missing, the
            // text ID is reported.
            id = BroadcastViewIds.VIEW_BROADCAST_TEXT_TAG;
            var tagText = (TextView) ViewBindings.findChildViewById(root, id);
            if (tagText == null) {
                break missingId;
            }
            // This is the last lookup; passing it means all thirty-nine required children exist
            // with the expected classes.
            id = BroadcastViewIds.VIEW_BROADCAST_LAYOUT_TAG;
            var tagLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (tagLayout == null) {
                break missingId;
            }

            // Root is cast only after every child lookup succeeds, so a root of another class
            // throws ClassCastException here rather than reaching the missing-view path.
            return new BroadcastDetailBinding(
                    (ConstraintLayout) root,
                    chatText,
                    chatLayout,
                    descriptionText,
                    durationText,
                    archiveLayout,
                    linkText,
                    badgeImage,
                    cardView,
                    nameText,
                    infoLayout,
                    reportLayout,
                    countText,
                    headerLayout,
                    contentLayout,
                    dateText,
                    viewerLayout,
                    footerText,
                    levelText,
                    rankText,
                    rankLayout,
                    reportText,
                    autoPlayLayout,
                    autoPlaySwitch,
                    notifyText,
                    notifySwitch,
                    notifyLayout,
                    pinText,
                    avatarImage,
                    iconImage,
                    subtitleText,
                    scoreText,
                    scoreLayout,
                    titleText,
                    bodyLayout,
                    timeText,
                    startGuideline,
                    endGuideline,
                    tagText,
                    tagLayout
            );
        }
        // Runs only after a break, with id on the first missing view in lookup order. Later IDs
        // are never checked, so fixing a layout with several gaps takes one run per gap.
        // getResourceName gives the full package:type/entry name of that ID.
        String resourceName = root.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Builds a typed holder for the views of one inflated broadcast layout. The inflate methods
 * inflate the layout resource and hand its root to bind. bind looks up 69 child views by ID in a
 * fixed order and stops at the first lookup that returns null, reporting that ID by name in a
 * NullPointerException. Only when every lookup succeeds does bind call the private constructor,
 * which stores the root and each child in a final field. Callers then read the public fields and
 * getRoot, and no field is reassigned, so one instance stays tied to one view tree.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Meets the ViewBinding contract by returning from getRoot the view that bind received. Instances
 * come only from bind, either directly for an existing view tree or through one of the inflate
 * overloads.
 */
public final class BroadcastBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It holds the same object passed to bind, cast
     * to ConstraintLayout, so a root of any other class makes bind fail with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Every public field below is final and set once by the constructor from a lookup in bind.
     * bind never constructs the object while any lookup is null, so the NonNull annotations hold
     * for each field of an instance.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final ImageView avatarImage;

    /**
     * Typed as RelativeLayout, so changing the container class for this ID in the layout means
     * changing the field, the constructor parameter and the local in bind together.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView titleText;

    /**
     * Nested containers like this one are found by ID anywhere under the root, so they need not be
     * direct children of it. bind never checks which container a view sits in.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Typed as plain View, like overlayView, separatorView, chipDivider, shareDivider and
     * tabDivider, so any view class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * One of four MaterialButton fields, with secondaryButton, followButton and shareButton. This
     * class sets no listeners, text or state on any view; it only holds the references.
     */
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final TextView panelText;

    /**
     * One of four UrlImageView fields, with coverImage, coverPhoto and thumbnailPhoto. bind
     * assigns the lookup result to a local of this type, so a view with this ID but another class
     * fails with ClassCastException rather than taking the missing-ID path.
     */
    @NonNull
    public final UrlImageView bannerImage;

    /**
     * scrollView and scrollContainer are separate NestedScrollView fields found under two
     * different IDs. Code that scrolls or listens must pick the one whose ID matches the intended
     * view.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final View overlayView;

    @NonNull
    public final UrlImageView coverImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView infoSubtext;

    /**
     * tabs and tabBar are both TabLayout and are looked up under different IDs. Both must exist
     * for bind to succeed, even if a caller uses only one.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final View separatorView;

    /**
     * Guidelines are views, so they go through the same lookup as everything else. Removing this
     * one from the layout makes bind throw just as for any other missing ID.
     */
    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final ImageView sideImage;

    @NonNull
    public final ImageView sideIcon;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final ImageView toolbarIcon;

    @NonNull
    public final TextView toolbarText;

    @NonNull
    public final ConstraintLayout toolbarContainer;

    @NonNull
    public final TextView toolbarTitleText;

    @NonNull
    public final TextView toolbarSubtitleText;

    @NonNull
    public final ConstraintLayout chipLayout;

    @NonNull
    public final TextView chipText;

    @NonNull
    public final ImageView chipImage;

    @NonNull
    public final View chipDivider;

    @NonNull
    public final ConstraintLayout rowLayout;

    @NonNull
    public final TextView rowText;

    @NonNull
    public final ConstraintLayout rowContainer;

    @NonNull
    public final TextView rowSubtext;

    @NonNull
    public final ConstraintLayout badgeLayout;

    @NonNull
    public final MaterialButton followButton;

    @NonNull
    public final TextView followText;

    @NonNull
    public final ConstraintLayout likeLayout;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final UrlImageView coverPhoto;

    @NonNull
    public final MaterialButton shareButton;

    @NonNull
    public final View shareDivider;

    @NonNull
    public final UrlImageView thumbnailPhoto;

    @NonNull
    public final TextView viewerText;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final ConstraintLayout commentLayout;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final TextView repostText;

    @NonNull
    public final TabLayout tabBar;

    @NonNull
    public final View tabDivider;

    @NonNull
    public final TextView footerText;

    /**
     * Last field, matching the last constructor parameter and the last lookup in bind. Adding a
     * view to this binding takes a field, a constructor parameter and assignment, a lookup with
     * its null check, and an argument at the construction call, each in matching position.
     */
    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * Private, so bind is the only way to build an instance, and every argument has therefore
     * passed a null check. Many parameters share a type, such as the TextView ones. Swapping two
     * arguments at the call in bind would still compile but wire fields to the wrong views, so the
     * parameter order and the argument order must stay identical.
     */
    private BroadcastBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline topGuideline,
            @NonNull ImageView thumbnailImage,
            @NonNull ImageView avatarImage,
            @NonNull RelativeLayout headerLayout,
            @NonNull ImageView badgeImage,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView subtitleText,
            @NonNull TextView timeText,
            @NonNull ConstraintLayout footerLayout,
            @NonNull TextView countText,
            @NonNull ImageView iconImage,
            @NonNull View dividerView,
            @NonNull ConstraintLayout actionLayout,
            @NonNull TextView actionText,
            @NonNull ConstraintLayout statusLayout,
            @NonNull TextView statusText,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull MaterialButton primaryButton,
            @NonNull TextView hintText,
            @NonNull ConstraintLayout panelLayout,
            @NonNull TextView panelText,
            @NonNull UrlImageView bannerImage,
            @NonNull NestedScrollView scrollView,
            @NonNull MaterialButton secondaryButton,
            @NonNull View overlayView,
            @NonNull UrlImageView coverImage,
            @NonNull TextView nameText,
            @NonNull TextView descriptionText,
            @NonNull ConstraintLayout infoLayout,
            @NonNull TextView infoText,
            @NonNull TextView infoSubtext,
            @NonNull TabLayout tabs,
            @NonNull View separatorView,
            @NonNull Guideline bottomGuideline,
            @NonNull ImageView sideImage,
            @NonNull ImageView sideIcon,
            @NonNull RelativeLayout toolbarLayout,
            @NonNull ImageView toolbarIcon,
            @NonNull TextView toolbarText,
            @NonNull ConstraintLayout toolbarContainer,
            @NonNull TextView toolbarTitleText,
            @NonNull TextView toolbarSubtitleText,
            @NonNull ConstraintLayout chipLayout,
            @NonNull TextView chipText,
            @NonNull ImageView chipImage,
            @NonNull View chipDivider,
            @NonNull ConstraintLayout rowLayout,
            @NonNull TextView rowText,
            @NonNull ConstraintLayout rowContainer,
            @NonNull TextView rowSubtext,
            @NonNull ConstraintLayout badgeLayout,
            @NonNull MaterialButton followButton,
            @NonNull TextView followText,
            @NonNull ConstraintLayout likeLayout,
            @NonNull TextView likeText,
            @NonNull UrlImageView coverPhoto,
            @NonNull MaterialButton shareButton,
            @NonNull View shareDivider,
            @NonNull UrlImageView thumbnailPhoto,
            @NonNull TextView viewerText,
            @NonNull TextView commentText,
            @NonNull ConstraintLayout commentLayout,
            @NonNull TextView replyText,
            @NonNull TextView repostText,
            @NonNull TabLayout tabBar,
            @NonNull View tabDivider,
            @NonNull TextView footerText,
            @NonNull NestedScrollView scrollContainer) {
        // The root arrives as rootView but is stored as rootLayout. bind has already cast it to
        // ConstraintLayout before the call.
        this.rootLayout = rootView;
        // None of these assignments needs its own null check, because bind reaches the constructor
        // only after all 69 lookups have returned non-null views.
        this.topGuideline = topGuideline;
        this.thumbnailImage = thumbnailImage;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.footerLayout = footerLayout;
        this.countText = countText;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.bottomLayout = bottomLayout;
        this.primaryButton = primaryButton;
        this.hintText = hintText;
        this.panelLayout = panelLayout;
        this.panelText = panelText;
        this.bannerImage = bannerImage;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
        this.overlayView = overlayView;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.infoSubtext = infoSubtext;
        this.tabs = tabs;
        this.separatorView = separatorView;
        this.bottomGuideline = bottomGuideline;
        this.sideImage = sideImage;
        this.sideIcon = sideIcon;
        this.toolbarLayout = toolbarLayout;
        this.toolbarIcon = toolbarIcon;
        this.toolbarText = toolbarText;
        this.toolbarContainer = toolbarContainer;
        this.toolbarTitleText = toolbarTitleText;
        this.toolbarSubtitleText = toolbarSubtitleText;
        this.chipLayout = chipLayout;
        this.chipText = chipText;
        this.chipImage = chipImage;
        this.chipDivider = chipDivider;
        this.rowLayout = rowLayout;
        this.rowText = rowText;
        this.rowContainer = rowContainer;
        this.rowSubtext = rowSubtext;
        this.badgeLayout = badgeLayout;
        this.followButton = followButton;
        this.followText = followText;
        this.likeLayout = likeLayout;
        this.likeText = likeText;
        this.coverPhoto = coverPhoto;
        this.shareButton = shareButton;
        this.shareDivider = shareDivider;
        this.thumbnailPhoto = thumbnailPhoto;
        this.viewerText = viewerText;
        this.commentText = commentText;
        this.commentLayout = commentLayout;
        this.replyText = replyText;
        this.repostText = repostText;
        this.tabBar = tabBar;
        this.tabDivider = tabDivider;
        this.footerText = footerText;
        this.scrollContainer = scrollContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored at construction, which is the view passed to bind or produced by
        // inflate. The override narrows ViewBinding's View return type to ConstraintLayout, so
        // callers get the layout class without a cast.
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent the inflater has nothing to
     * generate LayoutParams from, so the root's layout attributes are not applied until a caller
     * adds the root to a container.
     */
    @NonNull
    public static BroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
     * for addView. With a non-null parent and attachToParent false, parent only supplies
     * LayoutParams for the inflated root.
     */
    @NonNull
    public static BroadcastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, because LayoutInflater.inflate returns the
        // parent rather than the inflated view when it attaches. bind needs the inflated layout
        // root itself, to cast it and to search under it.
        View root = inflater.inflate(BroadcastLayoutIds.broadcast, parent, false);
        if (attachToParent) {
            // The root is attached after inflation and before bind, so a missing view ID throws
            // only after the root has already been added to parent.
            parent.addView(root);
        }
        // Both overloads end here, so the lookups and the missing-ID error are the same whether
        // the root came from inflate or from a caller's existing view.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a ConstraintLayout and that holds all 69 IDs below that
     * root. Each step stores the ID in idx, looks it up, and breaks out of the labeled block on
     * null. Reaching the end of the block means every view exists, and the object is built.
     */
    @NonNull
    public static BroadcastBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it stays in scope after a break. At that point it
        // holds the ID of the failed lookup, because each step assigns idx before its lookup.
        int idx;
        // A break jumps past the return at the end of this block straight to the error path. The
        // block never completes normally, because its last statement returns.
        missingId: {
            // ViewBindings.findChildViewById searches only inside the children of rootView, so the
            // root's own ID never matches. A root that is not a ViewGroup makes this first lookup
            // return null and be reported. When an ID appears more than once, the first child
            // subtree, in child order, that holds it wins.
            idx = BroadcastViewIds.topGuideline;
            // The generic return type is inferred from the local variable, so the unchecked cast
            // happens on assignment. A view with this ID but another class throws
            // ClassCastException instead of breaking to the error path.
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, idx);
            if (topGuideline == null) break missingId; // can fail early
            idx = BroadcastViewIds.thumbnailImage;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, idx);
            if (thumbnailImage == null) break missingId;
            idx = BroadcastViewIds.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, idx);
            if (avatarImage == null) break missingId;
            // Lookups run in the same order as the fields, and the first null ends the search. If
            // both this ID and footerText's were missing, the error would name this one, and the
            // later IDs would never be checked.
            idx = BroadcastViewIds.headerLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, idx);
            if (headerLayout == null) break missingId;
            idx = BroadcastViewIds.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, idx);
            if (badgeImage == null) break missingId;
            idx = BroadcastViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, idx);
            if (titleText == null) break missingId;
            idx = BroadcastViewIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, idx);
            if (contentLayout == null) break missingId;
            idx = BroadcastViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, idx);
            if (subtitleText == null) break missingId;
            idx = BroadcastViewIds.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, idx);
            if (timeText == null) break missingId;
            idx = BroadcastViewIds.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, idx);
            if (footerLayout == null) break missingId;
            idx = BroadcastViewIds.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, idx);
            if (countText == null) break missingId;
            idx = BroadcastViewIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, idx);
            if (iconImage == null) break missingId;
            idx = BroadcastViewIds.dividerView;
            // Looked up as plain View, so only the null check can fail here; no class mismatch is
            // possible.
            View dividerView = ViewBindings.findChildViewById(rootView, idx);
            if (dividerView == null) break missingId;
            idx = BroadcastViewIds.actionLayout;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, idx);
            if (actionLayout == null) break missingId;
            idx = BroadcastViewIds.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, idx);
            if (actionText == null) break missingId;
            idx = BroadcastViewIds.statusLayout;
            ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, idx);
            if (statusLayout == null) break missingId;
            idx = BroadcastViewIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, idx);
            if (statusText == null) break missingId;
            idx = BroadcastViewIds.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, idx);
            if (bottomLayout == null) break missingId;
            idx = BroadcastViewIds.primaryButton;
            // The view with this ID must be a MaterialButton or a subclass of it. A plain Button
            // with this ID passes findChildViewById but fails the cast on assignment.
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, idx);
            if (primaryButton == null) break missingId;
            idx = BroadcastViewIds.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, idx);
            if (hintText == null) break missingId;
            idx = BroadcastViewIds.panelLayout;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, idx);
            if (panelLayout == null) break missingId;
            idx = BroadcastViewIds.panelText;
            TextView panelText = ViewBindings.findChildViewById(rootView, idx);
            if (panelText == null) break missingId;
            idx = BroadcastViewIds.bannerImage;
            // Same cast rule for the project's UrlImageView type: the view in the layout under
            // this ID must be that class or a subclass.
            UrlImageView bannerImage = ViewBindings.findChildViewById(rootView, idx);
            if (bannerImage == null) break missingId;
            idx = BroadcastViewIds.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, idx);
            if (scrollView == null) break missingId;
            idx = BroadcastViewIds.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, idx);
            if (secondaryButton == null) break missingId;
            idx = BroadcastViewIds.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, idx);
            if (overlayView == null) break missingId;
            idx = BroadcastViewIds.coverImage;
            UrlImageView coverImage = ViewBindings.findChildViewById(rootView, idx);
            if (coverImage == null) break missingId;
            idx = BroadcastViewIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, idx);
            if (nameText == null) break missingId;
            idx = BroadcastViewIds.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, idx);
            if (descriptionText == null) break missingId;
            idx = BroadcastViewIds.infoLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, idx);
            if (infoLayout == null) break missingId;
            idx = BroadcastViewIds.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, idx);
            if (infoText == null) break missingId;
            idx = BroadcastViewIds.infoSubtext;
            TextView infoSubtext = ViewBindings.findChildViewById(rootView, idx);
            if (infoSubtext == null) break missingId;
            idx = BroadcastViewIds.tabs;
            // First of the two TabLayout lookups. Its ID is distinct from the one used for tabBar
            // later in the sequence.
            TabLayout tabs = ViewBindings.findChildViewById(rootView, idx);
            if (tabs == null) break missingId;
            idx = BroadcastViewIds.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, idx);
            if (separatorView == null) break missingId;
            idx = BroadcastViewIds.bottomGuideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, idx);
            if (bottomGuideline == null) break missingId;
            idx = BroadcastViewIds.sideImage;
            ImageView sideImage = ViewBindings.findChildViewById(rootView, idx);
            if (sideImage == null) break missingId;
            idx = BroadcastViewIds.sideIcon;
            ImageView sideIcon = ViewBindings.findChildViewById(rootView, idx);
            if (sideIcon == null) break missingId;
            idx = BroadcastViewIds.toolbarLayout;
            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, idx);
            if (toolbarLayout == null) break missingId;
            idx = BroadcastViewIds.toolbarIcon;
            ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, idx);
            if (toolbarIcon == null) break missingId;
            idx = BroadcastViewIds.toolbarText;
            TextView toolbarText = ViewBindings.findChildViewById(rootView, idx);
            if (toolbarText == null) break missingId;
            idx = BroadcastViewIds.toolbarContainer;
            ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, idx);
            if (toolbarContainer == null) break missingId;
            idx = BroadcastViewIds.toolbarTitleText;
            TextView toolbarTitleText = ViewBindings.findChildViewById(rootView, idx);
            if (toolbarTitleText == null) break missingId;
            idx = BroadcastViewIds.toolbarSubtitleText;
            TextView toolbarSubtitleText = ViewBindings.findChildViewById(rootView, idx);
            if (toolbarSubtitleText == null) break missingId;
            idx = BroadcastViewIds.chipLayout;
            ConstraintLayout chipLayout = ViewBindings.findChildViewById(rootView, idx);
            if (chipLayout == null) break missingId;
            idx = BroadcastViewIds.chipText;
            TextView chipText = ViewBindings.findChildViewById(rootView, idx);
            if (chipText == null) break missingId;
            idx = BroadcastViewIds.chipImage;
            ImageView chipImage = ViewBindings.findChildViewById(rootView, idx);
            if (chipImage == null) break missingId;
            idx = BroadcastViewIds.chipDivider;
            View chipDivider = ViewBindings.findChildViewById(rootView, idx);
            if (chipDivider == null) break missingId;
            idx = BroadcastViewIds.rowLayout;
            ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, idx);
            if (rowLayout == null) break missingId;
            idx = BroadcastViewIds.rowText;
            TextView rowText = ViewBindings.findChildViewById(rootView, idx);
            if (rowText == null) break missingId;
            idx = BroadcastViewIds.rowContainer;
            ConstraintLayout rowContainer = ViewBindings.findChildViewById(rootView, idx);
            if (rowContainer == null) break missingId;
            idx = BroadcastViewIds.rowSubtext;
            TextView rowSubtext = ViewBindings.findChildViewById(rootView, idx);
            if (rowSubtext == null) break missingId;
            idx = BroadcastViewIds.badgeLayout;
            ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, idx);
            if (badgeLayout == null) break missingId;
            idx = BroadcastViewIds.followButton;
            MaterialButton followButton = ViewBindings.findChildViewById(rootView, idx);
            if (followButton == null) break missingId;
            idx = BroadcastViewIds.followText;
            TextView followText = ViewBindings.findChildViewById(rootView, idx);
            if (followText == null) break missingId;
            idx = BroadcastViewIds.likeLayout;
            ConstraintLayout likeLayout = ViewBindings.findChildViewById(rootView, idx);
            if (likeLayout == null) break missingId;
            idx = BroadcastViewIds.likeText;
            TextView likeText = ViewBindings.findChildViewById(rootView, idx);
            if (likeText == null) break missingId;
            idx = BroadcastViewIds.coverPhoto;
            UrlImageView coverPhoto = ViewBindings.findChildViewById(rootView, idx);
            if (coverPhoto == null) break missingId;
            idx = BroadcastViewIds.shareButton;
            MaterialButton shareButton = ViewBindings.findChildViewById(rootView, idx);
            if (shareButton == null) break missingId;
            idx = BroadcastViewIds.shareDivider;
            View shareDivider = ViewBindings.findChildViewById(rootView, idx);
            if (shareDivider == null) break missingId;
            idx = BroadcastViewIds.thumbnailPhoto;
            UrlImageView thumbnailPhoto = ViewBindings.findChildViewById(rootView, idx);
            if (thumbnailPhoto == null) break missingId;
            idx = BroadcastViewIds.viewerText;
            TextView viewerText = ViewBindings.findChildViewById(rootView, idx);
            if (viewerText == null) break missingId;
            idx = BroadcastViewIds.commentText;
            TextView commentText = ViewBindings.findChildViewById(rootView, idx);
            if (commentText == null) break missingId;
            idx = BroadcastViewIds.commentLayout;
            ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, idx);
            if (commentLayout == null) break missingId;
            idx = BroadcastViewIds.replyText;
            TextView replyText = ViewBindings.findChildViewById(rootView, idx);
            if (replyText == null) break missingId;
            idx = BroadcastViewIds.repostText;
            TextView repostText = ViewBindings.findChildViewById(rootView, idx);
            if (repostText == null) break missingId;
            idx = BroadcastViewIds.tabBar;
            // Second TabLayout lookup, under its own ID. Both this and tabs must be present for
            // bind to return.
            TabLayout tabBar = ViewBindings.findChildViewById(rootView, idx);
            if (tabBar == null) break missingId;
            idx = BroadcastViewIds.tabDivider;
            View tabDivider = ViewBindings.findChildViewById(rootView, idx);
            if (tabDivider == null) break missingId;
            idx = BroadcastViewIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, idx);
            if (footerText == null) break missingId;
            idx = BroadcastViewIds.scrollContainer;
            // Last of the 69 lookups. Once it passes, every local is non-null, and the
            // construction below cannot hit a missing view.
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, idx);
            if (scrollContainer == null) break missingId;

            // The root is cast here, after all child lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException only once every child ID has been
            // found. The argument order mirrors the constructor's parameter order exactly.
            return new BroadcastBinding(
                    (ConstraintLayout) rootView,
                    topGuideline,
                    thumbnailImage,
                    avatarImage,
                    headerLayout,
                    badgeImage,
                    titleText,
                    contentLayout,
                    subtitleText,
                    timeText,
                    footerLayout,
                    countText,
                    iconImage,
                    dividerView,
                    actionLayout,
                    actionText,
                    statusLayout,
                    statusText,
                    bottomLayout,
                    primaryButton,
                    hintText,
                    panelLayout,
                    panelText,
                    bannerImage,
                    scrollView,
                    secondaryButton,
                    overlayView,
                    coverImage,
                    nameText,
                    descriptionText,
                    infoLayout,
                    infoText,
                    infoSubtext,
                    tabs,
                    separatorView,
                    bottomGuideline,
                    sideImage,
                    sideIcon,
                    toolbarLayout,
                    toolbarIcon,
                    toolbarText,
                    toolbarContainer,
                    toolbarTitleText,
                    toolbarSubtitleText,
                    chipLayout,
                    chipText,
                    chipImage,
                    chipDivider,
                    rowLayout,
                    rowText,
                    rowContainer,
                    rowSubtext,
                    badgeLayout,
                    followButton,
                    followText,
                    likeLayout,
                    likeText,
                    coverPhoto,
                    shareButton,
                    shareDivider,
                    thumbnailPhoto,
                    viewerText,
                    commentText,
                    commentLayout,
                    replyText,
                    repostText,
                    tabBar,
                    tabDivider,
                    footerText,
                    scrollContainer);
        }
        // Reached only through a break, with idx holding the first ID that findChildViewById could
        // not find. getResourceName turns it into the full package:type/entry form, and instead
        // throws Resources.NotFoundException if the ID is not a known resource.
        String resourceName = rootView.getResources().getResourceName(idx);
        // A missing view is reported as NullPointerException, so callers catching other exception
        // types will not see it. The message is the fixed prefix followed by the resource name
        // from the step above.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

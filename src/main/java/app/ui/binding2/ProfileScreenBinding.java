/*
 * Gathers the profile screen's views into one immutable object: the ConstraintLayout root and 61
 * child views found by id, two of which are wrapped in nested CommentHeaderBinding objects. Both
 * inflate overloads inflate Layouts.profileScreen and delegate to bind. bind looks up each child
 * through LorderioResourceIds, throws on the first one absent, and calls the private constructor
 * with everything it found. Lookups run in their own order, unrelated to field order, and that
 * order decides which error a broken layout reports. The fields are final, so an instance
 * describes the tree only as it stood when bind ran.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.feature.fanclublist.GarreZaListIconLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.SeeMoreTextView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import app.article.databinding.CommentHeaderBinding;

import lorderio.ui.LorderioResourceIds;
import lorderio.ui.Layouts;

/**
 * レイアウト内のビューを保持するビューバインディングクラスです。
 */
public final class ProfileScreenBinding implements ViewBinding {

    @NonNull public final View dividerView;
    @NonNull public final View overlayView;
    @NonNull public final View separatorView;
    @NonNull public final AppBarLayout appBar;
    /**
     * The four Space views are found by id like any other view. Removing one from the layout
     * therefore makes bind throw, even if no code reads the field.
     */
    @NonNull public final Space spacerBottom;
    @NonNull public final Space spacerEnd;
    @NonNull public final Space spacerMiddle;
    @NonNull public final Space spacerTop;
    @NonNull public final TabLayout tabs;
    /**
     * Of these sixteen ConstraintLayout fields, fifteen are found by id in bind. No lookup exists
     * for socialLayout, so a layout without that id still binds without error.
     */
    @NonNull public final ConstraintLayout actionLayout;
    @NonNull public final ConstraintLayout bodyLayout;
    @NonNull public final ConstraintLayout bottomLayout;
    @NonNull public final ConstraintLayout commentLayout;
    @NonNull public final ConstraintLayout detailLayout;
    @NonNull public final ConstraintLayout filterLayout;
    @NonNull public final ConstraintLayout footerLayout;
    @NonNull public final ConstraintLayout galleryLayout;
    @NonNull public final ConstraintLayout headerLayout;
    @NonNull public final ConstraintLayout infoLayout;
    @NonNull public final ConstraintLayout likeLayout;
    @NonNull public final ConstraintLayout profileLayout;
    @NonNull public final ConstraintLayout searchLayout;
    @NonNull public final ConstraintLayout shareLayout;
    @NonNull public final ConstraintLayout socialLayout;
    @NonNull public final ConstraintLayout statsLayout;
    /**
     * Eight plain ImageView fields, each required: bind throws as soon as any one of their ids is
     * absent.
     */
    @NonNull public final ImageView backImage;
    @NonNull public final ImageView badgeImage;
    @NonNull public final ImageView closeImage;
    @NonNull public final ImageView coverImage;
    @NonNull public final ImageView menuImage;
    @NonNull public final ImageView shareImage;
    @NonNull public final ImageView sortImage;
    @NonNull public final ImageView verifiedImage;
    @NonNull public final LinearLayout tagRow;
    /**
     * The three RecyclerView references are only located here. Nothing in this binding sets an
     * adapter or layout manager on them.
     */
    @NonNull public final RecyclerView feedList;
    @NonNull public final RecyclerView replyList;
    @NonNull public final RecyclerView tagList;
    /**
     * The lookup in bind is generic and takes its type from the local declaration there. A view
     * under this id whose class does not match therefore fails with ClassCastException at that
     * assignment, not with the missing-view NullPointerException.
     */
    @NonNull public final SeeMoreTextView seeMoreText;
    @NonNull public final GarreZaListIconLayout snsIconList;
    @NonNull public final TextView commentCountText;
    @NonNull public final TextView countText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView descriptionText;
    @NonNull public final TextView emptyText;
    @NonNull public final TextView followerCountText;
    @NonNull public final TextView followingCountText;
    @NonNull public final TextView likeCountText;
    @NonNull public final TextView locationText;
    @NonNull public final TextView nameText;
    @NonNull public final TextView sortText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView timeText;
    @NonNull public final TextView titleText;
    @NonNull public final UrlImageView bannerImage;
    @NonNull public final UrlImageView headerImage;
    @NonNull public final UrlImageView photoImage;
    @NonNull public final UrlImageView thumbnailImage;
    /**
     * These hold nested bindings rather than views. bind finds each included view by id and passes
     * it to CommentHeaderBinding.bind, so the two objects share one binding type but refer to
     * views under two different included roots.
     */
    @NonNull public final CommentHeaderBinding includedFooter;
    @NonNull public final CommentHeaderBinding includedHeader;
    @NonNull public final MaterialButton followButton;
    @NonNull public final MaterialButton submitButton;
    @NonNull public final MaterialCardView cardView;

    /**
     * The view given to bind, cast to ConstraintLayout. It is not found by id, and the constructor
     * receives it twice.
     */
    @NonNull private final ConstraintLayout root;

    /**
     * Private, so the only way to obtain an instance is bind, directly or through inflate. After
     * rootView, the parameters map one to one onto the fields and are stored without checks.
     */
    private ProfileScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View dividerView,
            @NonNull View overlayView,
            @NonNull View separatorView,
            @NonNull AppBarLayout appBar,
            @NonNull Space spacerBottom,
            @NonNull Space spacerEnd,
            @NonNull Space spacerMiddle,
            @NonNull Space spacerTop,
            @NonNull TabLayout tabs,
            @NonNull ConstraintLayout actionLayout,
            @NonNull ConstraintLayout bodyLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull ConstraintLayout commentLayout,
            @NonNull ConstraintLayout detailLayout,
            @NonNull ConstraintLayout filterLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ConstraintLayout galleryLayout,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout infoLayout,
            @NonNull ConstraintLayout likeLayout,
            @NonNull ConstraintLayout profileLayout,
            @NonNull ConstraintLayout searchLayout,
            @NonNull ConstraintLayout shareLayout,
            @NonNull ConstraintLayout socialLayout,
            @NonNull ConstraintLayout statsLayout,
            @NonNull ImageView backImage,
            @NonNull ImageView badgeImage,
            @NonNull ImageView closeImage,
            @NonNull ImageView coverImage,
            @NonNull ImageView menuImage,
            @NonNull ImageView shareImage,
            @NonNull ImageView sortImage,
            @NonNull ImageView verifiedImage,
            @NonNull LinearLayout tagRow,
            @NonNull RecyclerView feedList,
            @NonNull RecyclerView replyList,
            @NonNull RecyclerView tagList,
            @NonNull SeeMoreTextView seeMoreText,
            @NonNull GarreZaListIconLayout snsIconList,
            @NonNull TextView commentCountText,
            @NonNull TextView countText,
            @NonNull TextView dateText,
            @NonNull TextView descriptionText,
            @NonNull TextView emptyText,
            @NonNull TextView followerCountText,
            @NonNull TextView followingCountText,
            @NonNull TextView likeCountText,
            @NonNull TextView locationText,
            @NonNull TextView nameText,
            @NonNull TextView sortText,
            @NonNull TextView subtitleText,
            @NonNull TextView timeText,
            @NonNull TextView titleText,
            @NonNull UrlImageView bannerImage,
            @NonNull UrlImageView headerImage,
            @NonNull UrlImageView photoImage,
            @NonNull UrlImageView thumbnailImage,
            @NonNull CommentHeaderBinding includedFooter,
            @NonNull CommentHeaderBinding includedHeader,
            @NonNull MaterialButton followButton,
            @NonNull MaterialButton submitButton,
            @NonNull MaterialCardView cardView) {
        this.root = rootView;
        this.dividerView = dividerView;
        this.overlayView = overlayView;
        this.separatorView = separatorView;
        this.appBar = appBar;
        this.spacerBottom = spacerBottom;
        this.spacerEnd = spacerEnd;
        this.spacerMiddle = spacerMiddle;
        this.spacerTop = spacerTop;
        this.tabs = tabs;
        this.actionLayout = actionLayout;
        this.bodyLayout = bodyLayout;
        this.bottomLayout = bottomLayout;
        this.commentLayout = commentLayout;
        this.detailLayout = detailLayout;
        this.filterLayout = filterLayout;
        this.footerLayout = footerLayout;
        this.galleryLayout = galleryLayout;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.likeLayout = likeLayout;
        this.profileLayout = profileLayout;
        this.searchLayout = searchLayout;
        this.shareLayout = shareLayout;
        this.socialLayout = socialLayout;
        this.statsLayout = statsLayout;
        this.backImage = backImage;
        this.badgeImage = badgeImage;
        this.closeImage = closeImage;
        this.coverImage = coverImage;
        this.menuImage = menuImage;
        this.shareImage = shareImage;
        this.sortImage = sortImage;
        this.verifiedImage = verifiedImage;
        this.tagRow = tagRow;
        this.feedList = feedList;
        this.replyList = replyList;
        this.tagList = tagList;
        this.seeMoreText = seeMoreText;
        this.snsIconList = snsIconList;
        this.commentCountText = commentCountText;
        this.countText = countText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.emptyText = emptyText;
        this.followerCountText = followerCountText;
        this.followingCountText = followingCountText;
        this.likeCountText = likeCountText;
        this.locationText = locationText;
        this.nameText = nameText;
        this.sortText = sortText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.bannerImage = bannerImage;
        this.headerImage = headerImage;
        this.photoImage = photoImage;
        this.thumbnailImage = thumbnailImage;
        // The nested binding objects themselves are stored, not the included views that bind
        // looked up.
        this.includedFooter = includedFooter;
        this.includedHeader = includedHeader;
        this.followButton = followButton;
        this.submitButton = submitButton;
        this.cardView = cardView;
    }

    /**
     * Returns rootView as passed to the constructor, typed as ConstraintLayout so callers need no
     * cast. For any instance, getRoot() == socialLayout holds, because bind passes root into both
     * slots.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no layout params from a container and
     * is left detached for the caller to place.
     */
    @NonNull
    public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileScreenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attachToRoot false lets LayoutInflater create layout params suited
        // to parent while not adding the view. The manual addView below keeps the returned view
        // the layout's own top view, which is what bind casts.
        View root = inflater.inflate(Layouts.profileScreen, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileScreenBinding bind(@NonNull View rootView) {
        // Lookups run in this fixed order and stop at the first absent id. For example, if
        // headerLayout and cardView are both absent, the error names headerLayout, which is
        // checked fourth, while cardView is never reached. id is reassigned before each lookup so
        // that missingId names the id that failed.
        int id = LorderioResourceIds.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.feedList;
        RecyclerView feedList = ViewBindings.findChildViewById(rootView, id);
        if (feedList == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.tabs;
        TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
        if (tabs == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.headerLayout;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.backImage;
        ImageView backImage = ViewBindings.findChildViewById(rootView, id);
        if (backImage == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.coverImage;
        ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
        if (coverImage == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.spacerTop;
        Space spacerTop = ViewBindings.findChildViewById(rootView, id);
        if (spacerTop == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.spacerBottom;
        Space spacerBottom = ViewBindings.findChildViewById(rootView, id);
        if (spacerBottom == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.bannerImage;
        UrlImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
        if (bannerImage == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.tagList;
        RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
        if (tagList == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.thumbnailImage;
        UrlImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
        if (thumbnailImage == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.replyList;
        RecyclerView replyList = ViewBindings.findChildViewById(rootView, id);
        if (replyList == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.headerImage;
        UrlImageView headerImage = ViewBindings.findChildViewById(rootView, id);
        if (headerImage == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.dividerView;
        // Looked up as a plain View, so a view of any class under this id is accepted. The same
        // holds for overlayView, separatorView and the two included roots.
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.statsLayout;
        ConstraintLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
        if (statsLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.bodyLayout;
        ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
        if (bodyLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.spacerMiddle;
        Space spacerMiddle = ViewBindings.findChildViewById(rootView, id);
        if (spacerMiddle == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.countText;
        TextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.footerLayout;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.followButton;
        MaterialButton followButton = ViewBindings.findChildViewById(rootView, id);
        if (followButton == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.actionLayout;
        ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
        if (actionLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.badgeImage;
        ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
        if (badgeImage == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.tagRow;
        LinearLayout tagRow = ViewBindings.findChildViewById(rootView, id);
        if (tagRow == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.includedHeader;
        // Fetched as a plain View, because its only use is to be handed to
        // CommentHeaderBinding.bind on the next line.
        View includedHeader = ViewBindings.findChildViewById(rootView, id);
        if (includedHeader == null) {
            throw missingId(rootView, id);
        }
        // The nested bind runs at once, before menuImage and every later lookup. Anything it
        // throws leaves bind at this point, so a fault inside the included header is reported
        // ahead of any later absent id such as cardView or includedFooter.
        CommentHeaderBinding includedHeaderBinding = CommentHeaderBinding.bind(includedHeader);
        id = LorderioResourceIds.menuImage;
        ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
        if (menuImage == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.infoLayout;
        ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
        if (infoLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.detailLayout;
        ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
        if (detailLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.nameText;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.verifiedImage;
        ImageView verifiedImage = ViewBindings.findChildViewById(rootView, id);
        if (verifiedImage == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.profileLayout;
        ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
        if (profileLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.followerCountText;
        TextView followerCountText = ViewBindings.findChildViewById(rootView, id);
        if (followerCountText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.followingCountText;
        TextView followingCountText = ViewBindings.findChildViewById(rootView, id);
        if (followingCountText == null) {
            throw missingId(rootView, id);
        }
        // The cast happens midway through the lookups. If the root is not a ConstraintLayout, the
        // ClassCastException appears only after appBar through followingCountText were all found.
        // An absent id from that earlier group is reported first, while cardView and every later
        // lookup are never reached.
        ConstraintLayout root = (ConstraintLayout) rootView;
        id = LorderioResourceIds.cardView;
        MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.descriptionText;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.galleryLayout;
        ConstraintLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
        if (galleryLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.shareImage;
        ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
        if (shareImage == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.dateText;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.timeText;
        TextView timeText = ViewBindings.findChildViewById(rootView, id);
        if (timeText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.locationText;
        TextView locationText = ViewBindings.findChildViewById(rootView, id);
        if (locationText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.seeMoreText;
        SeeMoreTextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
        if (seeMoreText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.photoImage;
        UrlImageView photoImage = ViewBindings.findChildViewById(rootView, id);
        if (photoImage == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.overlayView;
        View overlayView = ViewBindings.findChildViewById(rootView, id);
        if (overlayView == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.commentLayout;
        ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
        if (commentLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.spacerEnd;
        Space spacerEnd = ViewBindings.findChildViewById(rootView, id);
        if (spacerEnd == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.likeLayout;
        ConstraintLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
        if (likeLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.likeCountText;
        TextView likeCountText = ViewBindings.findChildViewById(rootView, id);
        if (likeCountText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.commentCountText;
        TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
        if (commentCountText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.shareLayout;
        ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
        if (shareLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.emptyText;
        TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.submitButton;
        MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.bottomLayout;
        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.snsIconList;
        GarreZaListIconLayout snsIconList = ViewBindings.findChildViewById(rootView, id);
        if (snsIconList == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.separatorView;
        View separatorView = ViewBindings.findChildViewById(rootView, id);
        if (separatorView == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.closeImage;
        ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
        if (closeImage == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.searchLayout;
        ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
        if (searchLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.includedFooter;
        // Same two-step pattern as the header: the footer view is fetched here, then bound below.
        View includedFooter = ViewBindings.findChildViewById(rootView, id);
        if (includedFooter == null) {
            throw missingId(rootView, id);
        }
        // Bound immediately after its lookup, so any failure inside the included footer surfaces
        // before sortImage, sortText and filterLayout are checked.
        CommentHeaderBinding includedFooterBinding = CommentHeaderBinding.bind(includedFooter);
        id = LorderioResourceIds.sortImage;
        ImageView sortImage = ViewBindings.findChildViewById(rootView, id);
        if (sortImage == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.sortText;
        TextView sortText = ViewBindings.findChildViewById(rootView, id);
        if (sortText == null) {
            throw missingId(rootView, id);
        }
        // The last lookup. Once it passes, all 61 ids have been found, and the constructor call
        // below cannot receive a null.
        id = LorderioResourceIds.filterLayout;
        ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
        if (filterLayout == null) {
            throw missingId(rootView, id);
        }
        // The root layout is also exposed as socialLayout.
        return new ProfileScreenBinding(root, dividerView, overlayView, separatorView, appBar,
                spacerBottom, spacerEnd, spacerMiddle, spacerTop, tabs, actionLayout, bodyLayout,
                bottomLayout, commentLayout, detailLayout, filterLayout, footerLayout,
                galleryLayout, headerLayout, infoLayout, likeLayout, profileLayout, searchLayout,
                shareLayout, root, statsLayout, backImage, badgeImage, closeImage,
                coverImage, menuImage, shareImage, sortImage, verifiedImage, tagRow, feedList,
                replyList, tagList, seeMoreText, snsIconList, commentCountText, countText, dateText,
                descriptionText, emptyText, followerCountText, followingCountText, likeCountText,
                locationText, nameText, sortText, subtitleText, timeText, titleText, bannerImage,
                headerImage, photoImage, thumbnailImage, includedFooterBinding,
                includedHeaderBinding, followButton, submitButton, cardView);
    }

    /**
     * Builds the exception rather than throwing it, so each call site reads throw missingId(...)
     * and the compiler treats the branch as ending. getResourceName turns the int id into a name
     * of the form package:type/entry, for example package:id/appBar when appBar is absent. If the
     * id has no resource entry at all, getResourceName throws Resources.NotFoundException instead,
     * and that exception replaces the NullPointerException.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Resolves the children of a screen layout that holds an app bar, three RecyclerViews, two
 * SwipeRefreshLayouts, header and footer areas and an MSpinner, and keeps them as final fields.
 * inflate creates the layout detached, optionally adds it to the parent and hands it to bind. bind
 * walks a fixed chain of lookups and either returns a binding with every field non-null or throws
 * NullPointerException naming the first absent ID. Several fields are read under IDs with other
 * names, as the field comments note.
 */
package app.binding2;

import app.userprofile.ResourceIds;
import app.userprofile.ResourceLayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds every view of the my-page tab's screen (MyPageFragment; fields under the names it reads). All 22 children are required, and building it fails if any
 * is absent.
 */
public final class MainScreenBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view bind was called with, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * Found under the avatarImage ID and typed as UrlImageView, so a plain ImageView with that ID
     * fails the cast.
     */
    public final UrlImageView accountIcon;
    public final RecyclerView articleList;
    /**
     * Looked up under the refreshLayout ID.
     */
    public final SwipeRefreshLayout articleSwipeRefreshLayout;
    /**
     * Looked up under the actionButton ID.
     */
    public final MaterialButton editButton;
    public final AppBarLayout appBar;
    public final TextView toolbarTitle;
    public final ConstraintLayout headerLayout;
    /**
     * Looked up under the headerIcon ID and typed as ImageView.
     */
    public final ImageView headerSetting;
    public final TextView headerText;
    /**
     * Found under the sectionLayout ID, the one EditFormBinding reads as inputLayout and
     * TabScreenBinding reads as headerLayout.
     */
    public final ConstraintLayout followLayout;
    public final ImageView panelIcon;
    /**
     * Found under the entryText ID, which EditFormBinding casts to TextInputEditText for its input
     * field; here the cast is only to TextView.
     */
    public final TextView panelText;
    public final MSpinner progressSpinner;
    public final RecyclerView gridView;
    /**
     * Looked up under the emptyLayout ID.
     */
    public final ConstraintLayout talkLayout;
    /**
     * Second list and its refresh layout, looked up separately from articleList and
     * articleSwipeRefreshLayout; bind does not check that either list sits inside its refresh
     * layout.
     */
    public final RecyclerView secondaryRecyclerView;
    public final SwipeRefreshLayout secondaryRefreshLayout;
    public final TextView footerText;
    /**
     * footerText, footerIcon, captionText and footerLabel are separate lookups, and bind does not
     * check that they sit inside footerLayout.
     */
    public final ImageView footerIcon;
    public final TextView captionText;
    public final ConstraintLayout footerLayout;
    /**
     * Last link in the chain, so its ID is reported only when every earlier lookup succeeded.
     */
    public final TextView footerLabel;

    /**
     * Private, and bind is its only caller here, passing only non-null views.
     */
    private MainScreenBinding(ConstraintLayout rootView, UrlImageView accountIcon, RecyclerView articleList,
            SwipeRefreshLayout articleSwipeRefreshLayout, MaterialButton editButton, AppBarLayout appBar,
            TextView toolbarTitle, ConstraintLayout headerLayout, ImageView headerSetting, TextView headerText,
            ConstraintLayout followLayout, ImageView panelIcon, TextView panelText, MSpinner progressSpinner,
            RecyclerView gridView, ConstraintLayout talkLayout, RecyclerView secondaryRecyclerView,
            SwipeRefreshLayout secondaryRefreshLayout, TextView footerText, ImageView footerIcon,
            TextView captionText, ConstraintLayout footerLayout, TextView footerLabel) {
        this.rootView = rootView;
        this.accountIcon = accountIcon;
        this.articleList = articleList;
        this.articleSwipeRefreshLayout = articleSwipeRefreshLayout;
        this.editButton = editButton;
        this.appBar = appBar;
        this.toolbarTitle = toolbarTitle;
        this.headerLayout = headerLayout;
        this.headerSetting = headerSetting;
        this.headerText = headerText;
        this.followLayout = followLayout;
        this.panelIcon = panelIcon;
        this.panelText = panelText;
        this.progressSpinner = progressSpinner;
        this.gridView = gridView;
        this.talkLayout = talkLayout;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.secondaryRefreshLayout = secondaryRefreshLayout;
        this.footerText = footerText;
        this.footerIcon = footerIcon;
        this.captionText = captionText;
        this.footerLayout = footerLayout;
        this.footerLabel = footerLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MainScreenBinding bind(View rootView) {
        // viewId always holds the ID being looked up, so when the chain breaks, the first missing
        // child's ID reaches the exception below. Children after it are never looked up, so only
        // one missing ID is reported per failure.
        int viewId = ResourceIds.avatarImage;
        UrlImageView accountIcon = (UrlImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (accountIcon != null) {
            viewId = ResourceIds.recyclerView;
            // Lookups search the views beneath rootView, so each child may be nested at any depth.
            // The casts throw ClassCastException if the layout declares another type under an ID.
            RecyclerView articleList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
            if (articleList != null) {
                viewId = ResourceIds.refreshLayout;
                SwipeRefreshLayout articleSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (articleSwipeRefreshLayout != null) {
                    viewId = ResourceIds.actionButton;
                    MaterialButton editButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
                    if (editButton != null) {
                        viewId = ResourceIds.appBar;
                        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, viewId);
                        if (appBar != null) {
                            viewId = ResourceIds.toolbarTitle;
                            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (toolbarTitle != null) {
                                // headerLayout and followLayout are separate ConstraintLayouts with
                                // distinct IDs; each must be present.
                                viewId = ResourceIds.headerLayout;
                                ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                                if (headerLayout != null) {
                                    viewId = ResourceIds.headerIcon;
                                    ImageView headerSetting = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (headerSetting != null) {
                                        viewId = ResourceIds.headerText;
                                        TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (headerText != null) {
                                            viewId = ResourceIds.sectionLayout;
                                            ConstraintLayout followLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                                            if (followLayout != null) {
                                                viewId = ResourceIds.panelIcon;
                                                ImageView panelIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (panelIcon != null) {
                                                    viewId = ResourceIds.entryText;
                                                    TextView panelText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (panelText != null) {
                                                        viewId = ResourceIds.progressSpinner;
                                                        // The view under progressSpinner must be an
                                                        // MSpinner; a different spinner class with this ID
                                                        // throws ClassCastException.
                                                        MSpinner progressSpinner = (MSpinner) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (progressSpinner != null) {
                                                            viewId = ResourceIds.gridView;
                                                            // gridView is a RecyclerView like articleList and
                                                            // secondaryRecyclerView; the binding holds all three
                                                            // but sets no adapter or layout manager on any of
                                                            // them.
                                                            RecyclerView gridView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (gridView != null) {
                                                                viewId = ResourceIds.emptyLayout;
                                                                ConstraintLayout talkLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (talkLayout != null) {
                                                                    viewId = ResourceIds.secondaryRecyclerView;
                                                                    RecyclerView secondaryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (secondaryRecyclerView != null) {
                                                                        viewId = ResourceIds.secondaryRefreshLayout;
                                                                        SwipeRefreshLayout secondaryRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (secondaryRefreshLayout != null) {
                                                                            viewId = ResourceIds.footerText;
                                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (footerText != null) {
                                                                                viewId = ResourceIds.footerIcon;
                                                                                ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (footerIcon != null) {
                                                                                    viewId = ResourceIds.captionText;
                                                                                    TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (captionText != null) {
                                                                                        viewId = ResourceIds.footerLayout;
                                                                                        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (footerLayout != null) {
                                                                                            viewId = ResourceIds.footerLabel;
                                                                                            TextView footerLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (footerLabel != null) {
                                                                                                // rootView is cast to ConstraintLayout only here,
                                                                                                // after the final lookup, so a wrong root type is
                                                                                                // reported only for a layout whose children are all
                                                                                                // present.
                                                                                                return new MainScreenBinding((ConstraintLayout) rootView, accountIcon, articleList, articleSwipeRefreshLayout, editButton, appBar, toolbarTitle, headerLayout, headerSetting, headerText, followLayout, panelIcon, panelText, progressSpinner, gridView, talkLayout, secondaryRecyclerView, secondaryRefreshLayout, footerText, footerIcon, captionText, footerLayout, footerLabel);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the stored ID into package:type/entry form for the message. If
        // the ID is not in rootView's resources, it throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but not attached, so its layout params come from
        // parent while the returned view stays the layout root. attachToParent true with a null
        // parent throws on addView.
        View root = inflater.inflate(ResourceLayouts.mainScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing child throws after the view has already been
        // added to parent.
        return bind(root);
    }
}

/*
 * Holds direct references to the fifteen child views of the detail screen layout and to its
 * ConstraintLayout root, so callers read views from fields instead of searching the tree each
 * time. Both inflate overloads inflate Layouts.detailScreen and hand the resulting root to bind.
 * bind looks up each required child by its id from LorderioResourceIds, stops at the first one
 * absent, casts the root to ConstraintLayout and passes everything to the private constructor.
 * Every field is final and set once, so an instance reflects the view tree as it stood when bind
 * ran.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import lorderio.ui.LorderioResourceIds;
import lorderio.ui.Layouts;

/**
 * レイアウト内のビューを保持するビューバインディングクラスです。
 */
public final class DetailScreenBinding implements ViewBinding {

    @NonNull public final ImageView backImage;
    @NonNull public final TextView bioText;
    @NonNull public final TextView handleText;
    @NonNull public final ImageView avatarImage;
    @NonNull public final TextView postCountText;
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final TextView followersText;
    @NonNull public final TextView subtitleText;
    @NonNull public final ConstraintLayout profileLayout;
    @NonNull public final TextView followingText;
    @NonNull public final TextView dateText;
    /**
     * The lookup in bind is generic and takes its type from this declaration, so a view under this
     * id of another class fails with ClassCastException at the assignment in bind rather than
     * returning null.
     */
    @NonNull public final UrlImageView profileImage;
    @NonNull public final TextView footerText;
    @NonNull public final MaterialButton submitButton;
    @NonNull public final NestedScrollView scrollView;

    /**
     * Not looked up by id: this is the view given to bind, cast to ConstraintLayout, and it is
     * what getRoot returns.
     */
    @NonNull private final ConstraintLayout root;

    /**
     * Private, so instances come only from bind, directly or through inflate; it stores each
     * argument unchanged and relies on bind having rejected nulls.
     */
    private DetailScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView backImage,
            @NonNull TextView bioText,
            @NonNull TextView handleText,
            @NonNull ImageView avatarImage,
            @NonNull TextView postCountText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView followersText,
            @NonNull TextView subtitleText,
            @NonNull ConstraintLayout profileLayout,
            @NonNull TextView followingText,
            @NonNull TextView dateText,
            @NonNull UrlImageView profileImage,
            @NonNull TextView footerText,
            @NonNull MaterialButton submitButton,
            @NonNull NestedScrollView scrollView) {
        this.root = rootView;
        this.backImage = backImage;
        this.bioText = bioText;
        this.handleText = handleText;
        this.avatarImage = avatarImage;
        this.postCountText = postCountText;
        this.contentLayout = contentLayout;
        this.followersText = followersText;
        this.subtitleText = subtitleText;
        this.profileLayout = profileLayout;
        this.followingText = followingText;
        this.dateText = dateText;
        this.profileImage = profileImage;
        this.footerText = footerText;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use ConstraintLayout
     * methods on the root without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the inflated root gets no layout
     * params from a container and stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
        // parent's type without adding the view. Attaching is done by hand below, so bind always
        // receives the layout's own top view rather than parent.
        View root = inflater.inflate(Layouts.detailScreen, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailScreenBinding bind(@NonNull View rootView) {
        // Children are checked in this order, and the first one absent ends bind. For example, if
        // both bioText and scrollView are absent, the exception names only bioText, which is
        // checked second. id is reassigned before each lookup so that missingId reports the id
        // that failed.
        int id = LorderioResourceIds.backImage;
        ImageView backImage = ViewBindings.findChildViewById(rootView, id);
        if (backImage == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.bioText;
        TextView bioText = ViewBindings.findChildViewById(rootView, id);
        if (bioText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.handleText;
        TextView handleText = ViewBindings.findChildViewById(rootView, id);
        if (handleText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.avatarImage;
        ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.postCountText;
        TextView postCountText = ViewBindings.findChildViewById(rootView, id);
        if (postCountText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.contentLayout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.followersText;
        TextView followersText = ViewBindings.findChildViewById(rootView, id);
        if (followersText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.profileLayout;
        ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
        if (profileLayout == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.followingText;
        TextView followingText = ViewBindings.findChildViewById(rootView, id);
        if (followingText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.dateText;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.profileImage;
        UrlImageView profileImage = ViewBindings.findChildViewById(rootView, id);
        if (profileImage == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.footerText;
        TextView footerText = ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.submitButton;
        MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            throw missingId(rootView, id);
        }
        id = LorderioResourceIds.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw missingId(rootView, id);
        }
        // The cast requires the layout's top view to be a ConstraintLayout. Any other root type
        // throws ClassCastException here, and only after all fifteen child lookups have succeeded.
        return new DetailScreenBinding((ConstraintLayout) rootView, backImage, bioText, handleText, avatarImage, postCountText, contentLayout, followersText, subtitleText, profileLayout, followingText, dateText, profileImage, footerText, submitButton, scrollView);
    }

    /**
     * Builds the exception instead of throwing it, so each call site can write throw
     * missingId(...) and the compiler sees that branch end. getResourceName yields a name of the
     * form package:type/entry, so an absent bioText gives a message like Missing required view
     * with ID: package:id/bioText.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

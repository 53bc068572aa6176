/*
 * Exposes typed references to the views of one inflated layout, so callers need no findViewById
 * calls of their own. inflate builds the view tree from GalvaTroPublishLayoutIds.layout and passes
 * it to bind. bind looks up each child view by its id from GalvaTroPublishViewIds and hands them
 * all to the private constructor. An instance does not change after construction, and getRoot
 * returns its top view. A layout lacking any of the twelve looked-up children makes bind throw
 * rather than return a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import violation.GalvaTroPublishLayoutIds;
import violation.GalvaTroPublishViewIds;

/**
 * レイアウトリソースファイルに格納されたViewオブジェクトにアクセスするためのクラス.
 */
public final class GalvaTroPublishBinding implements ViewBinding {
    /**
     * Backs getRoot; bind passes the root view itself here, so this is the same object as
     * contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Not looked up by id: bind fills it by casting the root view, so it always equals the value
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final TextView hintText;

    /**
     * Only bind calls this private constructor, and only after checking each child view is
     * non-null, so the NonNull annotations hold for every instance.
     */
    private GalvaTroPublishBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final ImageView imageView,
            @NonNull final ConstraintLayout panelLayout,
            @NonNull final AppCompatEditText editText,
            @NonNull final TextView titleText,
            @NonNull final ConstraintLayout inputLayout,
            @NonNull final TextView subtitleText,
            @NonNull final RadioGroup optionGroup,
            @NonNull final TextView footerText,
            @NonNull final ConstraintLayout buttonLayout,
            @NonNull final NestedScrollView scrollView,
            @NonNull final MaterialButton submitButton,
            @NonNull final TextView hintText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.panelLayout = panelLayout;
        this.editText = editText;
        this.titleText = titleText;
        this.inputLayout = inputLayout;
        this.subtitleText = subtitleText;
        this.optionGroup = optionGroup;
        this.footerText = footerText;
        this.buttonLayout = buttonLayout;
        this.scrollView = scrollView;
        this.submitButton = submitButton;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static GalvaTroPublishBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachParent
    ) {
        // Inflating with attachToRoot false still lets parent supply layout parameters for the
        // root view; the explicit addView below attaches the view only when the caller asks for
        // it.
        final View root = inflater.inflate(GalvaTroPublishLayoutIds.layout, parent, false);
        // When attachParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachParent) {
            parent.addView(root);
        }
        return GalvaTroPublishBinding.bind(root);
    }

    @NonNull
    public static GalvaTroPublishBinding bind(@NonNull final View root) {
        // The root must itself be a ConstraintLayout; any other view type fails this cast with a
        // ClassCastException before any lookup runs.
        final ConstraintLayout contentLayout = (ConstraintLayout) root;
        // Holds the id of the current lookup, so after a break it still names the child that was
        // missing.
        int id;
        // A missing child view leaves this block and reports its resource name
        missingId: {
            // Lookups run in a fixed order and stop at the first null. For example, if imageView
            // is found but panelLayout is not, id still holds the panelLayout id when the block
            // exits.
            id = GalvaTroPublishViewIds.imageView;
            // The cast assumes the layout declares this id on an ImageView; a different view class
            // gives a ClassCastException instead of the missing-view error.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
            if (imageView == null) {
                break missingId;
            }
            id = GalvaTroPublishViewIds.panelLayout;
            ConstraintLayout panelLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (panelLayout == null) {
                break missingId;
            }
            id = GalvaTroPublishViewIds.editText;
            AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(root, id);
            if (editText == null) {
                break missingId;
            }
            id = GalvaTroPublishViewIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }
            id = GalvaTroPublishViewIds.inputLayout;
            ConstraintLayout inputLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = GalvaTroPublishViewIds.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = GalvaTroPublishViewIds.optionGroup;
            RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(root, id);
            if (optionGroup == null) {
                break missingId;
            }
            id = GalvaTroPublishViewIds.footerText;
            TextView footerText = (TextView) ViewBindings.findChildViewById(root, id);
            if (footerText == null) {
                break missingId;
            }
            id = GalvaTroPublishViewIds.buttonLayout;
            ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (buttonLayout == null) {
                break missingId;
            }
            id = GalvaTroPublishViewIds.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, id);
            if (scrollView == null) {
                break missingId;
            }
            id = GalvaTroPublishViewIds.submitButton;
            MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
            if (submitButton == null) {
                break missingId;
            }
            id = GalvaTroPublishViewIds.hintText;
            TextView hintText = (TextView) ViewBindings.findChildViewById(root, id);
            if (hintText == null) {
                break missingId;
            }
            // Reached only when all twelve lookups succeeded; root is passed twice, once as the
            // root and once as contentLayout.
            return new GalvaTroPublishBinding(
                    (ConstraintLayout) root,
                    contentLayout,
                    imageView,
                    panelLayout,
                    editText,
                    titleText,
                    inputLayout,
                    subtitleText,
                    optionGroup,
                    footerText,
                    buttonLayout,
                    scrollView,
                    submitButton,
                    hintText
            );
        }
        // Runs only after a break, since the block otherwise returns; getResourceName turns the
        // numeric id into a readable package:type/entry name for the message.
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

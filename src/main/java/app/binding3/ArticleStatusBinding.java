/*
 * Binds the article-status layout. bind takes an inflated root, looks up twelve child views by
 * resource id in a fixed order, and passes them to the private constructor, which stores them in
 * final fields. inflate creates the root from LayoutIds.articleStatus and then calls bind, so both
 * entry points run the same lookups and can throw the same exception. No field is reassigned after
 * construction, and getRoot returns the view that was given to bind.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.view.OwnerArticleContentStatusTextView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Holds direct references to the layout's views. Each public field is non-null once an instance
 * exists, because the constructor is reached only after every lookup in bind has succeeded.
 */
public final class ArticleStatusBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object as the view passed to bind,
     * cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final OwnerArticleContentStatusTextView statusTextView;

    public final TextView textView;

    public final ConstraintLayout container;

    public final TextView textView2;

    public final ImageView imageView;

    public final UrlImageView urlImageView;

    public final TextView textView3;

    public final TextView textView4;

    public final ConstraintLayout container2;

    public final RecyclerView recyclerView;

    public final ConstraintLayout container3;

    public final TextView textView5;

    /**
     * Private, so bind is the only way to build an instance. The argument order in bind must match
     * this parameter list; several parameters share the TextView type, so a swap would still
     * compile.
     */
    private ArticleStatusBinding(ConstraintLayout rootView,
                                 OwnerArticleContentStatusTextView statusTextView, TextView textView,
                                 ConstraintLayout container, TextView textView2, ImageView imageView,
                                 UrlImageView urlImageView, TextView textView3, TextView textView4,
                                 ConstraintLayout container2, RecyclerView recyclerView,
                                 ConstraintLayout container3, TextView textView5) {
        this.rootView = rootView;
        this.statusTextView = statusTextView;
        this.textView = textView;
        this.container = container;
        this.textView2 = textView2;
        this.imageView = imageView;
        this.urlImageView = urlImageView;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.container2 = container2;
        this.recyclerView = recyclerView;
        this.container3 = container3;
        this.textView5 = textView5;
    }

    /**
     * The view must be the root of this layout. If the root is not a ConstraintLayout, the cast at
     * the end throws ClassCastException, but only after all twelve lookups have succeeded.
     */
    public static ArticleStatusBinding bind(View view) {
        // Looks up each required child; the first one missing breaks out with its ID.
        int id;
        // Only the first absent view is reported. For example, if urlImageView is missing, the
        // five earlier lookups succeed, id still holds ResourceIds.articleStatusUrlImageView when
        // the break fires, and the remaining six lookups are never tried.
        missingId: {
            id = ResourceIds.articleStatusTextView;
            OwnerArticleContentStatusTextView statusTextView = ViewBindings.findChildViewById(view, id);
            if (statusTextView == null) {
                break missingId;
            }

            // The field textView is filled from the sharedTextView3 id, and textView5 further down
            // is filled from sharedTextView, so field numbering does not follow id numbering.
            id = ResourceIds.sharedTextView3;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }

            id = ResourceIds.sharedContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.sharedTextView2;
            TextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 == null) {
                break missingId;
            }

            id = ResourceIds.sharedImageView2;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.articleStatusUrlImageView;
            UrlImageView urlImageView = ViewBindings.findChildViewById(view, id);
            if (urlImageView == null) {
                break missingId;
            }

            id = ResourceIds.articleStatusTextView3;
            TextView textView3 = ViewBindings.findChildViewById(view, id);
            if (textView3 == null) {
                break missingId;
            }

            id = ResourceIds.sharedTextView4;
            TextView textView4 = ViewBindings.findChildViewById(view, id);
            if (textView4 == null) {
                break missingId;
            }

            id = ResourceIds.articleStatusContainer2;
            ConstraintLayout container2 = ViewBindings.findChildViewById(view, id);
            if (container2 == null) {
                break missingId;
            }

            id = ResourceIds.articleStatusRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.articleStatusContainer3;
            ConstraintLayout container3 = ViewBindings.findChildViewById(view, id);
            if (container3 == null) {
                break missingId;
            }

            id = ResourceIds.sharedTextView;
            TextView textView5 = ViewBindings.findChildViewById(view, id);
            if (textView5 == null) {
                break missingId;
            }

            return new ArticleStatusBinding((ConstraintLayout) view, statusTextView, textView, container,
                    textView2, imageView, urlImageView, textView3, textView4, container2, recyclerView,
                    container3, textView5);
        }
        // Reached only through a break. At that point id still holds the resource id that was not
        // found, and getResourceName turns it into a readable name for the message.
        String missingId = view.getResources().getResourceName(id);
        // NullPointerException is unchecked, so nothing forces callers to handle it. The message
        // carries the resolved resource name of the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ArticleStatusBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here and applied by hand below. That way this call
        // returns the layout's own root, which is what bind needs, rather than the parent. parent
        // is still passed so that its layout params apply to the root.
        View root = inflater.inflate(LayoutIds.articleStatus, parent, false);
        if (attachToParent) {
            // parent is marked @Nullable, but this line needs it: calling with attachToParent true
            // and a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

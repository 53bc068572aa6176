/*
 * Binds a detail layout whose root is a ConstraintLayout holding an image, a separator, two texts
 * inside or beside a NestedScrollView, and one more text. inflate builds LayoutIds.scrollDetail
 * and passes it to bind. bind resolves six children in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that names it. Four of the fields are named differently
 * from the IDs they are found under.
 */
package app.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.common.res.Ids;
import app.common.res.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollDetailBinding implements ViewBinding {
    /**
     * Holds the ImageView found under Ids.headerImage.
     */
    public final ImageView imageView;
    /**
     * Holds the TextView found under Ids.bodyText.
     */
    public final TextView bodyText;
    /**
     * Holds the TextView found under Ids.headlineText, not a footer-named ID.
     */
    public final TextView footerText;
    /**
     * Holds the view found under Ids.separator with no cast, so any View type is accepted.
     */
    public final View divider;
    /**
     * Holds the NestedScrollView found under Ids.scrollView; the cast requires that class or a
     * subclass.
     */
    public final NestedScrollView scrollView;
    /**
     * Holds the TextView found under Ids.headingText.
     */
    public final TextView titleText;
    private final ConstraintLayout root;

    /**
     * Parameters follow bind's lookup order: image, separator, heading, body, scroll view,
     * headline. Three TextView parameters sit in that list, so a reordering still compiles but
     * swaps which text each field receives.
     */
    private ScrollDetailBinding(ConstraintLayout constraintLayout, ImageView imageView, View view, TextView textView, TextView textView2, NestedScrollView nestedScrollView, TextView textView3) {
        this.root = constraintLayout;
        this.imageView = imageView;
        this.divider = view;
        this.titleText = textView;
        this.bodyText = textView2;
        this.scrollView = nestedScrollView;
        this.footerText = textView3;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ScrollDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated without attaching; the parent only supplies layout params, and addView below
        // runs only when z is true.
        View inflate = layoutInflater.inflate(LayoutIds.scrollDetail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ScrollDetailBinding bind(View view) {
        // viewId is overwritten before each lookup so the final throw names whichever ID failed.
        int viewId = Ids.headerImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (imageView != null) {
            viewId = Ids.separator;
            View findChildViewById = ViewBindings.findChildViewById(view, viewId);
            if (findChildViewById != null) {
                viewId = Ids.headingText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (textView != null) {
                    viewId = Ids.bodyText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (textView2 != null) {
                        viewId = Ids.scrollView;
                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, viewId);
                        if (nestedScrollView != null) {
                            viewId = Ids.headlineText;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (textView3 != null) {
                                return new ScrollDetailBinding((ConstraintLayout) view, imageView, findChildViewById, textView, textView2, nestedScrollView, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Example: image, separator and heading text are found but Ids.bodyText is not; viewId
        // equals Ids.bodyText when this line runs, so the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}

/*
 * Binds an existing view tree whose root is a ConstraintLayout holding a ViewPager2 under
 * Ids.viewPager. There is no inflate method, so callers must already hold the inflated root.
 */
package app.article.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.common.res.Ids;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerLayoutBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ViewPager2 viewPager;

    private PagerLayoutBinding(ConstraintLayout constraintLayout, ViewPager2 viewPager2) {
        this.root = constraintLayout;
        this.viewPager = viewPager2;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static PagerLayoutBinding bind(View view) {
        int viewId = Ids.viewPager;
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, viewId);
        if (viewPager2 != null) {
            // Casts the root only once the pager was found, so a wrong root type shows up as
            // ClassCastException here.
            return new PagerLayoutBinding((ConstraintLayout) view, viewPager2);
        }
        // Reached when no ViewPager2 was found; the message names Ids.viewPager.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}

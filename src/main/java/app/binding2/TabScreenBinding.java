/*
 * Binds a screen with an image, two ConstraintLayouts, a divider, a TabLayout and a title text
 * under a ConstraintLayout root. inflate creates the layout detached, optionally adds it to parent
 * and calls bind. bind resolves the six children in a fixed order and either returns a binding or
 * throws NullPointerException naming the first missing ID.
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

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imageView;
    public final ConstraintLayout contentLayout;
    /**
     * Read under the sectionLayout ID rather than a header ID.
     */
    public final ConstraintLayout headerLayout;
    public final View divider;
    public final TabLayout tabLayout;
    /**
     * Read under the titleText ID, the same one EditFormBinding uses for actionText.
     */
    public final TextView titleText;

    private TabScreenBinding(ConstraintLayout rootView, ImageView imageView, ConstraintLayout contentLayout,
            ConstraintLayout headerLayout, View divider, TabLayout tabLayout,
            TextView titleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TabScreenBinding bind(View rootView) {
        // viewId is updated before each lookup, so the exception reports the child that broke the
        // chain; later children are not looked up.
        int viewId = ResourceIds.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (imageView != null) {
            viewId = ResourceIds.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (contentLayout != null) {
                viewId = ResourceIds.sectionLayout;
                ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (headerLayout != null) {
                    viewId = ResourceIds.divider;
                    View divider = ViewBindings.findChildViewById(rootView, viewId);
                    if (divider != null) {
                        viewId = ResourceIds.tabLayout;
                        // The TabLayout is only located here; no tabs are added and no listeners
                        // are set.
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, viewId);
                        if (tabLayout != null) {
                            viewId = ResourceIds.titleText;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (titleText != null) {
                                // rootView is cast after the last lookup, so a root that is not a
                                // ConstraintLayout throws ClassCastException only when all
                                // children exist.
                                return new TabScreenBinding((ConstraintLayout) rootView, imageView, contentLayout, headerLayout, divider, tabLayout, titleText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static TabScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root itself comes back; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(ResourceLayouts.tabScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds a tab screen: an icon, a tab container, a header layout, a divider, a TabLayout and a
 * title text. inflate builds LayoutIds.tabsScreen and passes it to bind. bind resolves six ids in
 * order and throws a NullPointerException at the first missing one. The binding keeps only the
 * found references; getRoot returns the root.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

/**
 * [ROLE] 탭 화면 뷰 바인딩.
 */
public final class TabsScreenBinding implements ViewBinding {

    /**
     * The view bind received, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView        iconView;
    public final ConstraintLayout tabContainer;
    /**
     * Filled from bodyLayoutId, the id DetailHeaderBinding uses for its bodyLayout.
     */
    public final ConstraintLayout headerLayout;
    public final View             dividerView;
    public final TabLayout        tabLayout;
    /**
     * Filled from countId, an id shared with four other bindings here.
     */
    public final TextView         titleView;

    private TabsScreenBinding(
            ConstraintLayout rootView,
            ImageView iconView,
            ConstraintLayout tabContainer,
            ConstraintLayout headerLayout,
            View dividerView,
            TabLayout tabLayout,
            TextView titleView
    ) {
        this.rootView      = rootView;
        this.iconView      = iconView;
        this.tabContainer  = tabContainer;
        this.headerLayout  = headerLayout;
        this.dividerView   = dividerView;
        this.tabLayout     = tabLayout;
        this.titleView     = titleView;
    }

    /**
     * Looks up the icon, tab container, header layout, divider, tab layout and title in that
     * order. Each result must match its declared type or the assignment throws ClassCastException.
     */
    public static TabsScreenBinding bind(View rootView) {
        // Reused for each lookup, so npe reports the id that failed.
        int id;

        id = ResourceIds.tabIconId;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.tabContainerId;
        ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
        if (tabContainer == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.bodyLayoutId;
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
        if (headerLayout == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.tabDividerId;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.tabLayoutId;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw npe(rootView, id);
        }

        id = ResourceIds.countId;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw npe(rootView, id);
        }

        // The cast happens after all six lookups succeed.
        return new TabsScreenBinding(
                (ConstraintLayout) rootView,
                iconView,
                tabContainer,
                headerLayout,
                dividerView,
                tabLayout,
                titleView
        );
    }

    /**
     * Inflates without attaching, so bind works on the screen root rather than parent. It adds the
     * view itself when asked, which needs a non-null parent.
     */
    public static TabsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.tabsScreen;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the exception for the caller to throw. getResourceName throws
     * Resources.NotFoundException if the id is not a known resource.
     */
    private static NullPointerException npe(View root, int viewId) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
    }
}

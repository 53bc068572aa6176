/*
 * Binds a list screen made of an action button, an MRecyclerView, a SwipeRefreshLayout, a content
 * layout, and title, subtitle and icon views. inflate builds LayoutIds.recyclerScreen and passes
 * it to bind. bind resolves seven ids in order and throws a NullPointerException at the first
 * missing one. The binding only stores references; it sets no listeners, adapters or refresh
 * callbacks.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MRecyclerView;

/**
 * [ROLE] 리사이클러뷰 화면 뷰 바인딩.
 */
public final class RecyclerScreenBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton   actionButton;
    /**
     * The generic lookup result is assigned to MRecyclerView. A view of another class under
     * recyclerViewId makes bind throw ClassCastException.
     */
    public final MRecyclerView    recyclerView;
    public final TextView         titleView;
    public final ImageView        iconView;
    public final ConstraintLayout contentLayout;
    public final TextView         subtitleView;
    /**
     * Found as a descendant of the ConstraintLayout root, so the refresh layout sits inside the
     * root and is not the root itself.
     */
    public final SwipeRefreshLayout refreshLayout;

    private RecyclerScreenBinding(
            ConstraintLayout rootView,
            MaterialButton actionButton,
            MRecyclerView recyclerView,
            TextView titleView,
            ImageView iconView,
            ConstraintLayout contentLayout,
            TextView subtitleView,
            SwipeRefreshLayout refreshLayout
    ) {
        this.rootView       = rootView;
        this.actionButton   = actionButton;
        this.recyclerView   = recyclerView;
        this.titleView      = titleView;
        this.iconView       = iconView;
        this.contentLayout  = contentLayout;
        this.subtitleView   = subtitleView;
        this.refreshLayout  = refreshLayout;
    }

    /**
     * Checks the action button, recycler, title, icon, content layout, subtitle and refresh layout
     * in that order. Once a lookup fails, later ids are not searched, and the message names only
     * the first missing one.
     */
    public static RecyclerScreenBinding bind(View rootView) {
        // Holds the id being checked, so npe reports it.
        int id;

        id = ResourceIds.actionButtonId;
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) throw npe(rootView, id);

        id = ResourceIds.recyclerViewId;
        MRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) throw npe(rootView, id);

        id = ResourceIds.titleId;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) throw npe(rootView, id);

        id = ResourceIds.iconId;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) throw npe(rootView, id);

        id = ResourceIds.contentLayoutId;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) throw npe(rootView, id);

        id = ResourceIds.subtitleId;
        TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleView == null) throw npe(rootView, id);

        id = ResourceIds.refreshLayoutId;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) throw npe(rootView, id);

        // The root is cast only after all seven children are found.
        return new RecyclerScreenBinding(
                (ConstraintLayout) rootView,
                actionButton,
                recyclerView,
                titleView,
                iconView,
                contentLayout,
                subtitleView,
                refreshLayout
        );
    }

    /**
     * Inflates without attaching and then adds the view, so bind always receives the screen root
     * rather than parent. attachToParent true with a null parent throws from addView.
     */
    public static RecyclerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.recyclerScreen;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns rather than throws. getResourceName throws Resources.NotFoundException if the id
     * does not exist in the app's resources.
     */
    private static NullPointerException npe(View root, int viewId) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
    }
}

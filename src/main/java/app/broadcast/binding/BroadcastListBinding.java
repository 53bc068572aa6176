/*
 * Binds the broadcast list layout. bind finds eight children, among them an MRecyclerView, a
 * SwipeRefreshLayout and a layout under the emptyLayout id, stores them in final fields and
 * returns the binding with the ConstraintLayout root. Two inflate overloads create the tree first,
 * and the one-argument form inflates without any parent. A missing id ends binding with a
 * NullPointerException that names the id.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MRecyclerView;

public final class BroadcastListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView avatarView;

    /**
     * Holds the view with the iconView id, which the other bindings keep as iconView or imageView.
     */
    public final ImageView backgroundView;

    public final ConstraintLayout contentLayout;

    public final MRecyclerView recyclerView;

    public final ConstraintLayout emptyLayout;

    public final TextView countView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Holds the headerTitleView view, the same id BroadcastDetailBinding2 binds as statusView.
     */
    public final TextView titleView;

    private BroadcastListBinding(ConstraintLayout rootView, ImageView avatarView,
            ImageView backgroundView, ConstraintLayout contentLayout, MRecyclerView recyclerView,
            ConstraintLayout emptyLayout, TextView countView, SwipeRefreshLayout refreshLayout,
            TextView titleView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.backgroundView = backgroundView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.countView = countView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

    /**
     * Lookups go in field order; the first null stops the rest, so only its id is reported.
     */
    public static BroadcastListBinding bind(View view) {
        // On the first missing view, id holds its id and the block is left.
        int id;
        missingId: {
            id = BroadcastViewIds.avatarView;
            ImageView avatarView = ViewBindings.findChildViewById(view, id);
            if (avatarView == null) {
                break missingId;
            }

            id = BroadcastViewIds.iconView;
            ImageView backgroundView = ViewBindings.findChildViewById(view, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = BroadcastViewIds.containerLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = BroadcastViewIds.recyclerView;
            // The generic findChildViewById hands back the result as MRecyclerView without a
            // checked test, so a view of another class under this id fails with ClassCastException
            // at this assignment.
            MRecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = BroadcastViewIds.emptyLayout;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(view, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = BroadcastViewIds.countView;
            TextView countView = ViewBindings.findChildViewById(view, id);
            if (countView == null) {
                break missingId;
            }

            id = BroadcastViewIds.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = BroadcastViewIds.headerTitleView;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }

            // The root cast happens only after all eight children were found, so a wrong root type
            // surfaces as ClassCastException rather than as the missing-view message.
            return new BroadcastListBinding((ConstraintLayout) view, avatarView, backgroundView,
                    contentLayout, recyclerView, emptyLayout, countView, refreshLayout, titleView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a null parent, no layout params are built for the root, so the inflater ignores its
     * layout width and height attributes.
     */
    public static BroadcastListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BroadcastListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false here keeps inflate returning the root itself, while a non-null
        // parent still sets its layout params.
        View root = inflater.inflate(BroadcastLayoutIds.broadcastList, parent, false);
        // addView needs a non-null parent, so attachToParent true with a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

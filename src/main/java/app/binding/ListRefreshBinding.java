/*
 * Provides typed access to the list_refresh layout: a ConstraintLayout root with a background
 * image, an empty-state image, layout and text, a RecyclerView, a SwipeRefreshLayout and two
 * TextView buttons. Callers either use one of the two inflate() overloads, which both end in
 * bind(), or call bind() on a root inflated elsewhere. bind() resolves children in a fixed order
 * and reports only the first missing id. A layout lacking several views therefore fails on
 * whichever comes first in that order.
 */
package app.binding;

import app.groupchat.LayoutIds;
import app.groupchat.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed holder for the list_refresh layout. All eight child views must be present for bind() to
 * return.
 */
public final class ListRefreshBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView backButton;

    @NonNull
    public final TextView addButton;

    private ListRefreshBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backgroundImage,
            @NonNull ImageView emptyImage,
            @NonNull ConstraintLayout emptyLayout,
            @NonNull RecyclerView listView,
            @NonNull TextView emptyText,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView backButton,
            @NonNull TextView addButton) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.backButton = backButton;
        this.addButton = addButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The no-parent overload forwards null and false. The root gets no parent-derived layout
     * parameters and stays unattached, so the caller must place it in a hierarchy.
     */
    @NonNull
    public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root rather than
        // parent, which is what bind() needs. Attaching, when requested, happens afterwards.
        View root = inflater.inflate(LayoutIds.list_refresh, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRefreshBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. On any null the block is left early, with id still set to
        // that view's id.
        missingId: {
            id = ViewIds.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = ViewIds.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = ViewIds.empty_layout;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = ViewIds.list_view;
            // If a view with this id exists but is not a RecyclerView, the implicit cast on
            // assignment throws ClassCastException rather than the missing-view exception.
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = ViewIds.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = ViewIds.refresh_layout;
            // This must be a SwipeRefreshLayout or a subclass of it; a different ViewGroup under
            // refresh_layout fails the cast.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = ViewIds.backButton;
            TextView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ViewIds.addButton;
            TextView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            // This is reached only when no lookup broke out. The root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ListRefreshBinding((ConstraintLayout) rootView, backgroundImage, emptyImage, emptyLayout, listView, emptyText, refreshLayout, backButton, addButton);
        }
        // getResourceName converts the failing id into its package-qualified name for the message.
        // For example, a missing addButton reports the name of ViewIds.addButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

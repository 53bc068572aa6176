/*
 * Binds the tabs layout. bind looks up six children in a fixed order and throws with the resolved
 * name of the first missing id; otherwise it wraps them with the root cast to ConstraintLayout.
 * Both inflate overloads build the view from LayoutIds.tabs and route it through bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    public final ConstraintLayout container;

    public final ConstraintLayout container2;

    public final ImageView imageView2;

    public final TabLayout tabLayout;

    public final TextView textView;

    /**
     * container and container2 share the ConstraintLayout type, and imageView and imageView2 share
     * ImageView, so swapping either pair here or in bind would still compile.
     */
    private TabsBinding(ConstraintLayout rootView, ImageView imageView, ConstraintLayout container,
                        ConstraintLayout container2, ImageView imageView2, TabLayout tabLayout,
                        TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.container = container;
        this.container2 = container2;
        this.imageView2 = imageView2;
        this.tabLayout = tabLayout;
        this.textView = textView;
    }

    public static TabsBinding bind(View view) {
        // Looks up each required child; the first one missing breaks out with its ID.
        int id;
        // If the view under the shared image id is absent, id keeps ResourceIds.sharedImageView
        // and none of the five later lookups run.
        missingId: {
            id = ResourceIds.sharedImageView;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            // container comes from the tabs-specific id and container2 from the shared container
            // id that the other bindings also use.
            id = ResourceIds.tabsContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.sharedContainer;
            ConstraintLayout container2 = ViewBindings.findChildViewById(view, id);
            if (container2 == null) {
                break missingId;
            }

            id = ResourceIds.tabsImageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(view, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = ResourceIds.tabsTabLayout;
            // The binding adds no tabs and sets no listener, so the TabLayout holds only what the
            // layout XML declares until callers change it.
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ResourceIds.sharedTextView;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }

            return new TabsBinding((ConstraintLayout) view, imageView, container, container2, imageView2,
                    tabLayout, textView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root has no parent until the caller adds
        // getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.tabs, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. The root is added only after
            // inflating, so bind still receives the layout's own root.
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

/*
 * Binds eight child views of a scrollable layout to final fields: two guidelines, an avatar, a
 * name line, a divider, a scroll view with body text, and a close button. inflate inflates without
 * attaching, optionally adds the root to the parent, then calls bind. bind looks up the views in a
 * fixed order and builds the binding only when all eight are present. The first absent view stops
 * the chain, and its resource name is reported in a NullPointerException.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;

/**
 * broadcast 機能のレイアウトに対するビューバインディングです。
 */
public final class BroadcastScrollBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Guidelines are found and held like any other child, so removing either guideline from the
     * layout makes bind fail even though a Guideline draws nothing.
     */
    public final Guideline startGuide;

    public final ImageView avatar;

    public final TextView nameText;

    public final View divider;

    public final ScrollView scrollView;

    public final TextView bodyText;

    public final Guideline endGuide;

    /**
     * Declared as TextView, so the view at that ID must be a TextView or a subclass, or a
     * ClassCastException occurs when bind assigns it.
     */
    public final TextView closeButton;

    private BroadcastScrollBinding(ConstraintLayout root, Guideline startGuide, ImageView avatar, TextView nameText,
            View divider, ScrollView scrollView, TextView bodyText, Guideline endGuide, TextView closeButton) {
        this.root = root;
        this.startGuide = startGuide;
        this.avatar = avatar;
        this.nameText = nameText;
        this.divider = divider;
        this.scrollView = scrollView;
        this.bodyText = bodyText;
        this.endGuide = endGuide;
        this.closeButton = closeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * BroadcastScrollBinding をインフレートします。
     */
    public static BroadcastScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView separately keeps root as the layout's own top
        // view rather than the parent, which is what bind expects; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(BroadcastLayoutIds.broadcastScroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * レイアウトのビューをバインドします。
     */
    public static BroadcastScrollBinding bind(View view) {
        // ViewBindings.findChildViewById searches the descendants of view but not view itself, so
        // view must be the root of this layout.
        int id = BroadcastViewIds.startGuide;
        Guideline startGuide = ViewBindings.findChildViewById(view, id);
        if (startGuide != null) {
            id = BroadcastViewIds.avatar;
            ImageView avatar = ViewBindings.findChildViewById(view, id);
            if (avatar != null) {
                id = BroadcastViewIds.inputField;
                TextView nameText = ViewBindings.findChildViewById(view, id);
                if (nameText != null) {
                    id = BroadcastViewIds.scrollDivider;
                    View divider = ViewBindings.findChildViewById(view, id);
                    if (divider != null) {
                        id = BroadcastViewIds.scrollView;
                        ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                        if (scrollView != null) {
                            id = BroadcastViewIds.bodyText;
                            TextView bodyText = ViewBindings.findChildViewById(view, id);
                            if (bodyText != null) {
                                id = BroadcastViewIds.endGuide;
                                Guideline endGuide = ViewBindings.findChildViewById(view, id);
                                if (endGuide != null) {
                                    id = BroadcastViewIds.scrollCloseButton;
                                    TextView closeButton = ViewBindings.findChildViewById(view, id);
                                    if (closeButton != null) {
                                        // This is reached only when all eight views were found, so
                                        // every field is non-null.
                                        return new BroadcastScrollBinding((ConstraintLayout) view, startGuide, avatar,
                                                nameText, divider, scrollView, bodyText, endGuide, closeButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; id still holds that lookup's ID, so the
        // message names the first missing view.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}

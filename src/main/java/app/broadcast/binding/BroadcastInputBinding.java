/*
 * Holds direct references to the six views of one inflated layout so callers can reach them
 * without repeated lookups. inflate creates the layout unattached, optionally adds it to the
 * parent, and hands the root to bind. bind looks up each child by ID in a fixed order and builds
 * an instance only when every lookup succeeds. If a lookup fails, the failing ID is turned into
 * its resource name and reported as a NullPointerException, so a layout missing a view fails at
 * binding time rather than later.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;

/**
 * broadcast 機能のレイアウトに対するビューバインディングです。
 */
public final class BroadcastInputBinding implements ViewBinding {
    /**
     * Set by casting the view passed to bind, so the layout's root must be a CoordinatorLayout or
     * bind fails with a ClassCastException.
     */
    private final CoordinatorLayout root;

    public final ImageView iconImage;

    public final View divider;

    /**
     * テキストを入力する編集フィールド。
     */
    public final AppCompatEditText inputField;

    public final TextView statusText;

    public final ConstraintLayout contentLayout;

    private BroadcastInputBinding(CoordinatorLayout root, ImageView iconImage, View divider,
            AppCompatEditText inputField, TextView statusText, ConstraintLayout contentLayout) {
        this.root = root;
        this.iconImage = iconImage;
        this.divider = divider;
        this.inputField = inputField;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * BroadcastInputBinding をインフレートします。
     */
    public static BroadcastInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps the returned View
        // as the layout's own root, which bind needs for its cast; passing true to the inflater
        // would return the parent instead.
        View root = inflater.inflate(BroadcastLayoutIds.broadcastInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * レイアウトのビューをバインドします。
     */
    public static BroadcastInputBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup returns null the error at the end
        // names exactly that view.
        int id = BroadcastViewIds.iconImage;
        ImageView iconImage = ViewBindings.findChildViewById(view, id);
        if (iconImage != null) {
            id = BroadcastViewIds.inputDivider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = BroadcastViewIds.inputField;
                AppCompatEditText inputField = ViewBindings.findChildViewById(view, id);
                if (inputField != null) {
                    id = BroadcastViewIds.labelText;
                    TextView statusText = ViewBindings.findChildViewById(view, id);
                    if (statusText != null) {
                        id = BroadcastViewIds.contentLayout;
                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
                        if (contentLayout != null) {
                            return new BroadcastInputBinding((CoordinatorLayout) view, iconImage, divider, inputField,
                                    statusText, contentLayout);
                        }
                    }
                }
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}

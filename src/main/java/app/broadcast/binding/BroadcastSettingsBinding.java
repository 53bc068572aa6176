/*
 * Binds thirteen child views of a settings-style layout under a CoordinatorLayout root. These are
 * an input row with icon, divider and edit field; label and value texts; a row layout with hint,
 * separator and arrow; a switch row with toggle and summary; and a footer. inflate inflates
 * without attaching, optionally adds the root to the parent and calls bind. bind resolves the
 * views one by one in a fixed order and constructs the binding only when all thirteen exist.
 * Otherwise it throws a NullPointerException with the resource name of the first missing view.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;

/**
 * broadcast 機能のレイアウトに対するビューバインディングです。
 */
public final class BroadcastSettingsBinding implements ViewBinding {
    /**
     * Typed CoordinatorLayout because bind casts the passed view to it; getRoot returns this view
     * for callers that attach or display the layout.
     */
    private final CoordinatorLayout root;

    public final ImageView iconImage;

    public final View divider;

    /**
     * テキストを入力する編集フィールド。
     */
    public final AppCompatEditText inputField;

    public final TextView labelText;

    public final TextView valueText;

    public final ConstraintLayout rowLayout;

    public final TextView hintText;

    public final View separator;

    public final ImageView arrowImage;

    public final ConstraintLayout switchRow;

    /**
     * Held as SwitchCompat, so the view at the toggle ID must be that class or a subclass when
     * bind assigns it.
     */
    public final SwitchCompat toggle;

    public final TextView summaryText;

    /**
     * This is the last lookup in bind; reaching it means the other twelve views were already
     * found.
     */
    public final ConstraintLayout footerLayout;

    private BroadcastSettingsBinding(CoordinatorLayout root, ImageView iconImage, View divider,
            AppCompatEditText inputField, TextView labelText, TextView valueText, ConstraintLayout rowLayout,
            TextView hintText, View separator, ImageView arrowImage, ConstraintLayout switchRow, SwitchCompat toggle,
            TextView summaryText, ConstraintLayout footerLayout) {
        this.root = root;
        this.iconImage = iconImage;
        this.divider = divider;
        this.inputField = inputField;
        this.labelText = labelText;
        this.valueText = valueText;
        this.rowLayout = rowLayout;
        this.hintText = hintText;
        this.separator = separator;
        this.arrowImage = arrowImage;
        this.switchRow = switchRow;
        this.toggle = toggle;
        this.summaryText = summaryText;
        this.footerLayout = footerLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * BroadcastSettingsBinding をインフレートします。
     */
    public static BroadcastSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout parameters suited to it, but attaching is
        // left to addView so that root is the inflated layout itself; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(BroadcastLayoutIds.broadcastSettings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * レイアウトのビューをバインドします。
     */
    public static BroadcastSettingsBinding bind(View view) {
        // All lookups share one id variable that is updated before each search. When the nesting
        // unwinds after a null, the exception below reports the exact view that was absent.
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
                    TextView labelText = ViewBindings.findChildViewById(view, id);
                    if (labelText != null) {
                        id = BroadcastViewIds.valueText;
                        TextView valueText = ViewBindings.findChildViewById(view, id);
                        if (valueText != null) {
                            id = BroadcastViewIds.contentLayout;
                            ConstraintLayout rowLayout = ViewBindings.findChildViewById(view, id);
                            if (rowLayout != null) {
                                id = BroadcastViewIds.hintText;
                                TextView hintText = ViewBindings.findChildViewById(view, id);
                                if (hintText != null) {
                                    id = BroadcastViewIds.separator;
                                    View separator = ViewBindings.findChildViewById(view, id);
                                    if (separator != null) {
                                        id = BroadcastViewIds.arrowImage;
                                        ImageView arrowImage = ViewBindings.findChildViewById(view, id);
                                        if (arrowImage != null) {
                                            id = BroadcastViewIds.switchRow;
                                            ConstraintLayout switchRow = ViewBindings.findChildViewById(view, id);
                                            if (switchRow != null) {
                                                id = BroadcastViewIds.toggle;
                                                SwitchCompat toggle = ViewBindings.findChildViewById(view, id);
                                                if (toggle != null) {
                                                    id = BroadcastViewIds.summaryText;
                                                    TextView summaryText = ViewBindings.findChildViewById(view, id);
                                                    if (summaryText != null) {
                                                        id = BroadcastViewIds.footerLayout;
                                                        ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
                                                        if (footerLayout != null) {
                                                            // Constructed only after all thirteen non-null
                                                            // checks pass, so every public field is non-null;
                                                            // the cast then requires the root to be a
                                                            // CoordinatorLayout.
                                                            return new BroadcastSettingsBinding((CoordinatorLayout) view,
                                                                    iconImage, divider, inputField, labelText,
                                                                    valueText, rowLayout, hintText, separator,
                                                                    arrowImage, switchRow, toggle, summaryText,
                                                                    footerLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the layout lacks the toggle view, the chain stops at that check with id
        // still set to BroadcastViewIds.toggle, and the message ends with that ID's resource name.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}

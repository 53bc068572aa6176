/*
 * Binds one setting row: a divider, a title, an icon, a SwitchCompat toggle and a description
 * inside a ConstraintLayout root. There is no inflate method here. A parent binding such as
 * EditFormBinding finds the row's root view and calls bind, which resolves the five children in
 * order or throws NullPointerException naming the first missing ID.
 */
package app.binding2;

import app.userprofile.ResourceIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Any View type satisfies this field; only non-null is checked.
     */
    public final View divider;
    public final TextView titleText;
    public final ImageView iconImage;
    public final SwitchCompat toggleSwitch;
    public final TextView descriptionText;

    private SettingItemBinding(ConstraintLayout rootView, View divider, TextView titleText, ImageView iconImage,
            SwitchCompat toggleSwitch, TextView descriptionText) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.toggleSwitch = toggleSwitch;
        this.descriptionText = descriptionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SettingItemBinding bind(View rootView) {
        // The lookups search only beneath the row's own root, so IDs here resolve within this row
        // even when a form holds two rows built from the same layout.
        int viewId = ResourceIds.itemDivider;
        View divider = ViewBindings.findChildViewById(rootView, viewId);
        if (divider != null) {
            viewId = ResourceIds.settingTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleText != null) {
                viewId = ResourceIds.settingIcon;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                if (iconImage != null) {
                    viewId = ResourceIds.settingSwitch;
                    SwitchCompat toggleSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, viewId);
                    if (toggleSwitch != null) {
                        viewId = ResourceIds.settingDescriptionText;
                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (descriptionText != null) {
                            // The cast to ConstraintLayout happens only after all five children
                            // are found.
                            return new SettingItemBinding((ConstraintLayout) rootView, divider, titleText, iconImage, toggleSwitch, descriptionText);
                        }
                    }
                }
            }
        }
        // When bind is called from EditFormBinding, this exception propagates through that
        // binding's bind unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}

/*
 * Binds a ConstraintLayout-rooted layout with three required text views and one image, found by id
 * in a fixed order. The first missing one triggers a NullPointerException naming its id; otherwise
 * all four are stored with the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorderio.ui.LorderioResourceIds;

public final class StatsBinding implements ViewBinding {
    public final ImageView iconView;

    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    private final ConstraintLayout rootView;

    private StatsBinding(
            ConstraintLayout rootView,
            TextView titleView,
            ImageView iconView,
            TextView subtitleView,
            TextView valueView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    public static StatsBinding bind(View rootView) {
        int id;
        TextView titleView;
        ImageView iconView;
        TextView subtitleView;
        TextView valueView;
        // iconView is found under avatarImageId, the same id AvatarBinding uses for its image, and
        // both bindings cast that view to ImageView.
        if ((titleView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.statsTitleId)) != null &&
                (iconView = (ImageView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.avatarImageId)) != null &&
                (subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.statsSubtitleId)) != null &&
                (valueView = (TextView) ViewBindings.findChildViewById(rootView, id = LorderioResourceIds.statsValueId)) != null)
            return new StatsBinding((ConstraintLayout) rootView, titleView, iconView, subtitleView, valueView);

        // The message reports the id of the first lookup that returned null. For example, it is
        // statsSubtitleId when the title and icon are found but the subtitle is not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

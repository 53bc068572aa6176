/*
 * Binds the action_row layout. bind looks up seven required child views by ID and throws a
 * NullPointerException naming the first one it cannot find. inflate creates the layout and passes
 * its root to bind. The root must be a LinearLayout, and the public fields give callers each view
 * with no further lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;

/** View binding of action_row.xml: one numbered action of a service (ServiceDetailDialog). */
public final class ActionRowBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView actionNumber;
    @NonNull public final TextView actionTitle;
    @NonNull public final TextView pointTerm;
    @NonNull public final TextView actionDescription;
    @NonNull public final TextView actionRate;
    @NonNull public final LinearLayout hashTag;
    @NonNull public final LinearLayout hashTagContainer;

    private ActionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView actionNumber, @NonNull TextView actionTitle, @NonNull TextView pointTerm, @NonNull TextView actionDescription, @NonNull TextView actionRate, @NonNull LinearLayout hashTag, @NonNull LinearLayout hashTagContainer) {
        this.rootView = rootView;
        this.actionNumber = actionNumber;
        this.actionTitle = actionTitle;
        this.pointTerm = pointTerm;
        this.actionDescription = actionDescription;
        this.actionRate = actionRate;
        this.hashTag = hashTag;
        this.hashTagContainer = hashTagContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row itself instead of the parent, which bind
        // needs. A non-null parent still supplies the row's LayoutParams.
        View root = inflater.inflate(R.layout.action_row, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionRowBinding bind(@NonNull View rootView) {
        // Each lookup assigns its ID here before searching, so after a break id holds exactly the
        // ID that was not found.
        int id;
        // Example: if action_number and action_title are found but point_term is not, the break
        // leaves id at R.id.point_term. The message then names that resource, and later views are
        // never searched.
        missingId: {
            TextView actionNumber = ViewBindings.findChildViewById(rootView, id = R.id.action_number);
            if (actionNumber == null) break missingId;
            TextView actionTitle = ViewBindings.findChildViewById(rootView, id = R.id.action_title);
            if (actionTitle == null) break missingId;
            TextView pointTerm = ViewBindings.findChildViewById(rootView, id = R.id.point_term);
            if (pointTerm == null) break missingId;
            TextView actionDescription = ViewBindings.findChildViewById(rootView, id = R.id.action_description);
            if (actionDescription == null) break missingId;
            TextView actionRate = ViewBindings.findChildViewById(rootView, id = R.id.action_rate);
            if (actionRate == null) break missingId;
            // The field hashTag takes the view whose ID is hash_tag_area, not hash_tag.
            LinearLayout hashTag = ViewBindings.findChildViewById(rootView, id = R.id.hash_tag_area);
            if (hashTag == null) break missingId;
            LinearLayout hashTagContainer = ViewBindings.findChildViewById(rootView, id = R.id.hash_tag_container);
            if (hashTagContainer == null) break missingId;
            // All seven views must exist before the root is cast; a root that is not a
            // LinearLayout then fails with ClassCastException.
            return new ActionRowBinding((LinearLayout) rootView, actionNumber, actionTitle, pointTerm, actionDescription, actionRate, hashTag, hashTagContainer);
        }
        // getResourceName gives the full package:type/entry form of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

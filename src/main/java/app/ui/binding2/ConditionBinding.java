/*
 * Binds a condition row: a LinearLayout root whose one required child is the TextView with ID
 * condition_description. inflate takes an optional parent for layout params and an attach flag,
 * then hands the root to bind. bind returns the binding or throws a NullPointerException naming
 * condition_description when it is missing.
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

/** View binding of condition.xml: a service's conditions (ServiceDetailDialog). */
public final class ConditionBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView conditionDescription;

    private ConditionBinding(@NonNull LinearLayout rootView, @NonNull TextView conditionDescription) {
        this.rootView = rootView;
        this.conditionDescription = conditionDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so it can be added exactly once below. With
        // attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConditionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There is only one lookup, so on failure id always holds condition_description, and
            // that name is the one that appears in the exception message.
            TextView conditionDescription = ViewBindings.findChildViewById(rootView, id = R.id.condition_description);
            if (conditionDescription == null) break missingId;
            // The cast requires the root to be a LinearLayout or a subclass.
            return new ConditionBinding((LinearLayout) rootView, conditionDescription);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

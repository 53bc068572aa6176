/*
 * Wraps the inflated multi-course registration screen: a LinearLayout root holding a back
 * ImageView and a RecyclerView, with both children exposed as public fields. Either inflate
 * overload builds the layout and hands its root to bind. bind looks up each required child by ID
 * and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of activity_register_member_multi_courses.xml. */
public final class ActivityRegisterMemberMultiCoursesBinding implements ViewBinding {
    /**
     * This is the same View that bind received, cast to LinearLayout, and getRoot returns it
     * unchanged.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView backButton;
    @NonNull public final RecyclerView recyclerView;

    private ActivityRegisterMemberMultiCoursesBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterMemberMultiCoursesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot derive layout params for the root from a container.
        // Use the three-argument overload when those params matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterMemberMultiCoursesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params. False
        // stops the inflater from attaching it, so the root is added at most once, below, and only
        // on request. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_register_member_multi_courses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterMemberMultiCoursesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break leaves id holding the ID that was not
        // found. For example, if back_button is present and recycler_view is absent, the message
        // names recycler_view.
        missingId: {
            ImageView backButton = ViewBindings.findChildViewById(rootView, id = R.id.back_button);
            if (backButton == null) break missingId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id = R.id.recycler_view);
            if (recyclerView == null) break missingId;
            return new ActivityRegisterMemberMultiCoursesBinding((LinearLayout) rootView, backButton, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

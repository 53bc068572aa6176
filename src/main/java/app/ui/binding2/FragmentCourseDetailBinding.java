/*
 * Binds the course detail screen: a LinearLayout root with a close button, a plan rank image, the
 * plan name and price texts, and a WebView for the description. The single inflate overload takes
 * a parent and an attach flag and passes the root to bind. bind resolves the five children in
 * order and throws a NullPointerException naming the first ID that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;

/** View binding of fragment_course_detail.xml (CourseDetailFragment). */
public final class FragmentCourseDetailBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageButton closeButton;
    @NonNull public final ImageView ivPlanRank;
    @NonNull public final TextView tvPlanName;
    @NonNull public final TextView tvPrice;
    /**
     * The view with ID description_web must be a WebView or a subclass. A plain TextView there
     * makes bind throw ClassCastException.
     */
    @NonNull public final WebView descriptionWeb;

    private FragmentCourseDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
            @NonNull ImageView ivPlanRank, @NonNull TextView tvPlanName, @NonNull TextView tvPrice,
            @NonNull WebView descriptionWeb) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.ivPlanRank = ivPlanRank;
        this.tvPlanName = tvPlanName;
        this.tvPrice = tvPrice;
        this.descriptionWeb = descriptionWeb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. The root is attached below, once, and only when
        // asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_course_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // close_button, iv_plan_rank, tv_plan_name and tv_price also appear in other bindings.
            // Each lookup searches only this root, so the same IDs in other layouts do not
            // conflict.
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id = R.id.close_button);
            if (closeButton == null) break missingId;
            ImageView ivPlanRank = ViewBindings.findChildViewById(rootView, id = R.id.iv_plan_rank);
            if (ivPlanRank == null) break missingId;
            TextView tvPlanName = ViewBindings.findChildViewById(rootView, id = R.id.tv_plan_name);
            if (tvPlanName == null) break missingId;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id = R.id.tv_price);
            if (tvPrice == null) break missingId;
            WebView descriptionWeb = ViewBindings.findChildViewById(rootView, id = R.id.description_web);
            if (descriptionWeb == null) break missingId;
            // The unchecked cast requires the root to be a LinearLayout or a subclass.
            return new FragmentCourseDetailBinding((LinearLayout) rootView, closeButton, ivPlanRank, tvPlanName, tvPrice,
                    descriptionWeb);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the member unsubscribe screen, whose required views sit under a LinearLayout root and are
 * exposed as final public fields. inflate builds the layout and passes the root to bind. bind
 * resolves every child by ID in a fixed order and constructs the binding only when all are found.
 * The first child that is missing stops the lookup and raises a NullPointerException naming its
 * ID. So a layout that drops or renames one of these IDs fails when it is inflated, not later
 * through a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/** View binding of activity_unsubscribe_member.xml (UnsubscribeMemberActivity). */
public final class ActivityUnsubscribeMemberBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * Here back_button must be an ImageButton. ActivityRegisterMemberMultiCoursesBinding reads the
     * same ID as an ImageView, which is fine because each binding searches only its own root.
     */
    @NonNull public final ImageButton backButton;
    @NonNull public final TextView tvTitle;
    /**
     * The view with ID owner_image must be a UrlImageView or a subclass. Otherwise the assignment
     * in bind throws ClassCastException, because the generic lookup result is cast to the declared
     * type.
     */
    @NonNull public final UrlImageView ownerImage;
    @NonNull public final ImageView ivPlanRank;
    @NonNull public final TextView tvPlanName;
    @NonNull public final TextView tvPrice;
    @NonNull public final TextView tvDescription;
    @NonNull public final TextView tvUnsubscribeCaution;
    @NonNull public final Button unsubscribeButton;

    private ActivityUnsubscribeMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
            @NonNull TextView tvTitle, @NonNull UrlImageView ownerImage, @NonNull ImageView ivPlanRank,
            @NonNull TextView tvPlanName, @NonNull TextView tvPrice, @NonNull TextView tvDescription,
            @NonNull TextView tvUnsubscribeCaution, @NonNull Button unsubscribeButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.tvTitle = tvTitle;
        this.ownerImage = ownerImage;
        this.ivPlanRank = ivPlanRank;
        this.tvPlanName = tvPlanName;
        this.tvPrice = tvPrice;
        this.tvDescription = tvDescription;
        this.tvUnsubscribeCaution = tvUnsubscribeCaution;
        this.unsubscribeButton = unsubscribeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUnsubscribeMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload gives the root no parent, so the root gets no layout params from a
        // container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnsubscribeMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching is left to the step below, so the root
        // is never added twice. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_unsubscribe_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnsubscribeMemberBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run back_button, tv_title, owner_image and so on down to unsubscribe_button. If
        // several IDs are missing, only the earliest in this order is reported. For example, if
        // tv_price and unsubscribe_button are both absent, the message names tv_price.
        missingId: {
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id = R.id.back_button);
            if (backButton == null) break missingId;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_title);
            if (tvTitle == null) break missingId;
            UrlImageView ownerImage = ViewBindings.findChildViewById(rootView, id = R.id.owner_image);
            if (ownerImage == null) break missingId;
            ImageView ivPlanRank = ViewBindings.findChildViewById(rootView, id = R.id.iv_plan_rank);
            if (ivPlanRank == null) break missingId;
            TextView tvPlanName = ViewBindings.findChildViewById(rootView, id = R.id.tv_plan_name);
            if (tvPlanName == null) break missingId;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id = R.id.tv_price);
            if (tvPrice == null) break missingId;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id = R.id.tv_description);
            if (tvDescription == null) break missingId;
            TextView tvUnsubscribeCaution = ViewBindings.findChildViewById(rootView, id = R.id.tv_unsubscribe_caution);
            if (tvUnsubscribeCaution == null) break missingId;
            Button unsubscribeButton = ViewBindings.findChildViewById(rootView, id = R.id.unsubscribe_button);
            if (unsubscribeButton == null) break missingId;
            // The root is cast without a check, so it must be a LinearLayout or a subclass. Any
            // other root throws ClassCastException, and only after all nine children were found.
            return new ActivityUnsubscribeMemberBinding((LinearLayout) rootView, backButton, tvTitle, ownerImage, ivPlanRank,
                    tvPlanName, tvPrice, tvDescription, tvUnsubscribeCaution, unsubscribeButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the activity_register_member_complete layout. bind finds four required child views,
 * including an included subscription item that becomes its own SubscriptionItemBinding, and throws
 * a NullPointerException naming the first missing ID. The inflate overloads create the layout and
 * pass its LinearLayout root to bind.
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

/** View binding of activity_register_member_complete.xml (RegisterMemberCompleteActivity). */
public final class ActivityRegisterMemberCompleteBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final SubscriptionItemBinding subscriptionItem;
    @NonNull public final ImageView courseImage;
    @NonNull public final TextView courseName;
    @NonNull public final Button nextButton;

    private ActivityRegisterMemberCompleteBinding(@NonNull LinearLayout rootView,
            @NonNull SubscriptionItemBinding subscriptionItem, @NonNull ImageView courseImage,
            @NonNull TextView courseName, @NonNull Button nextButton) {
        this.rootView = rootView;
        this.subscriptionItem = subscriptionItem;
        this.courseImage = courseImage;
        this.courseName = courseName;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterMemberCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no LayoutParams from a container at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterMemberCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the root itself for bind. When attachToParent is true, the
        // caller must supply a non-null parent.
        View root = inflater.inflate(R.layout.activity_register_member_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterMemberCompleteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The included item is found as a plain View, and its own binding is made only after
            // all four lookups succeed.
            View subscriptionItem = ViewBindings.findChildViewById(rootView, id = R.id.subscription_item);
            if (subscriptionItem == null) break missingId;
            ImageView courseImage = ViewBindings.findChildViewById(rootView, id = R.id.course_image);
            if (courseImage == null) break missingId;
            TextView courseName = ViewBindings.findChildViewById(rootView, id = R.id.course_name);
            if (courseName == null) break missingId;
            Button nextButton = ViewBindings.findChildViewById(rootView, id = R.id.next_button);
            if (nextButton == null) break missingId;
            // The root is cast to LinearLayout before SubscriptionItemBinding.bind runs on the
            // included view. A root of another type fails with ClassCastException.
            return new ActivityRegisterMemberCompleteBinding((LinearLayout) rootView,
                    SubscriptionItemBinding.bind(subscriptionItem), courseImage, courseName, nextButton);
        }
        // Example: if next_button is missing, id still holds R.id.next_button from the last
        // lookup, and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

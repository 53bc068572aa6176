/*
 * Binds the activity_register_member layout for the member registration screen. bind looks up
 * twelve required child views by ID, in a fixed order, and stops with a NullPointerException at
 * the first missing one. The two inflate overloads create the layout and hand its root, which must
 * be a LinearLayout, to bind. Afterwards callers reach every view, such as the owner image or the
 * register button, through the final fields without any further lookups.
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
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/** View binding of activity_register_member.xml (RegisterMemberActivity). */
public final class ActivityRegisterMemberBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView backButton;
    @NonNull public final UrlImageView ownerImage;
    @NonNull public final TextView ownerName;
    @NonNull public final ImageView courseIcon;
    @NonNull public final TextView courseName;
    @NonNull public final TextView courseCost;
    @NonNull public final TextView closeText;
    @NonNull public final LinearLayout courseDescriptionLayout;
    @NonNull public final TextView courseDescription;
    @NonNull public final TextView courseDetailsButton;
    @NonNull public final TextView bannedMessage;
    @NonNull public final Button registerButton;

    private ActivityRegisterMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull UrlImageView ownerImage, @NonNull TextView ownerName, @NonNull ImageView courseIcon, @NonNull TextView courseName, @NonNull TextView courseCost, @NonNull TextView closeText, @NonNull LinearLayout courseDescriptionLayout, @NonNull TextView courseDescription, @NonNull TextView courseDetailsButton, @NonNull TextView bannedMessage, @NonNull Button registerButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.ownerImage = ownerImage;
        this.ownerName = ownerName;
        this.courseIcon = courseIcon;
        this.courseName = courseName;
        this.courseCost = courseCost;
        this.closeText = closeText;
        this.courseDescriptionLayout = courseDescriptionLayout;
        this.courseDescription = courseDescription;
        this.courseDetailsButton = courseDetailsButton;
        this.bannedMessage = bannedMessage;
        this.registerButton = registerButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams for the root. Its layout_
        // attributes take effect only once whatever adds the view supplies params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this layout's root rather than the parent, so
        // bind receives the right view.
        View root = inflater.inflate(R.layout.activity_register_member, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterMemberBinding bind(@NonNull View rootView) {
        // id records the ID of the lookup in progress, so a break leaves the failing ID here for
        // the error message.
        int id;
        // Example: if everything through close_text is found but course_description_layout is not,
        // the block breaks after eight lookups. The message names course_description_layout, and
        // the four views after it are never searched.
        missingId: {
            // The lookup's type is taken from the variable. A view of another class under this ID
            // fails the assignment with ClassCastException before the missing-ID message is
            // reached.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id = R.id.back_button);
            if (backButton == null) break missingId;
            // owner_image must be a UrlImageView; a plain ImageView under this ID fails the
            // assignment.
            UrlImageView ownerImage = ViewBindings.findChildViewById(rootView, id = R.id.owner_image);
            if (ownerImage == null) break missingId;
            TextView ownerName = ViewBindings.findChildViewById(rootView, id = R.id.owner_name);
            if (ownerName == null) break missingId;
            ImageView courseIcon = ViewBindings.findChildViewById(rootView, id = R.id.course_icon);
            if (courseIcon == null) break missingId;
            TextView courseName = ViewBindings.findChildViewById(rootView, id = R.id.course_name);
            if (courseName == null) break missingId;
            TextView courseCost = ViewBindings.findChildViewById(rootView, id = R.id.course_cost);
            if (courseCost == null) break missingId;
            TextView closeText = ViewBindings.findChildViewById(rootView, id = R.id.close_text);
            if (closeText == null) break missingId;
            LinearLayout courseDescriptionLayout = ViewBindings.findChildViewById(rootView, id = R.id.course_description_layout);
            if (courseDescriptionLayout == null) break missingId;
            TextView courseDescription = ViewBindings.findChildViewById(rootView, id = R.id.course_description);
            if (courseDescription == null) break missingId;
            TextView courseDetailsButton = ViewBindings.findChildViewById(rootView, id = R.id.course_details_button);
            if (courseDetailsButton == null) break missingId;
            TextView bannedMessage = ViewBindings.findChildViewById(rootView, id = R.id.banned_message);
            if (bannedMessage == null) break missingId;
            // register_button must be a Button, while course_details_button above only needs to be
            // a TextView.
            Button registerButton = ViewBindings.findChildViewById(rootView, id = R.id.register_button);
            if (registerButton == null) break missingId;
            // The root cast comes last, so a root that is not a LinearLayout fails with
            // ClassCastException only after all twelve views were found.
            return new ActivityRegisterMemberBinding((LinearLayout) rootView, backButton, ownerImage, ownerName, courseIcon, courseName, courseCost, closeText, courseDescriptionLayout, courseDescription, courseDetailsButton, bannedMessage, registerButton);
        }
        // The message carries the full package:type/entry name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the layout target_course_info_item, whose name differs from this class's name. The layout
 * is a LinearLayout with an owner image, owner name, a banned message and a course description.
 * Either inflate overload builds it and passes the root to bind. bind looks up the four children
 * in that order and throws a NullPointerException naming the first missing ID.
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

/** View binding of target_course_info_item.xml. */
public final class ItemStatusBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final UrlImageView ownerImage;
    @NonNull public final TextView ownerName;
    @NonNull public final TextView bannedMessage;
    @NonNull public final TextView courseDescription;

    private ItemStatusBinding(@NonNull LinearLayout rootView, @NonNull UrlImageView ownerImage, @NonNull TextView ownerName, @NonNull TextView bannedMessage, @NonNull TextView courseDescription) {
        this.rootView = rootView;
        this.ownerImage = ownerImage;
        this.ownerName = ownerName;
        this.bannedMessage = bannedMessage;
        this.courseDescription = courseDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container-derived layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. False defers attaching to the step below,
        // which runs once and needs a non-null parent.
        View root = inflater.inflate(R.layout.target_course_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // owner_image must be a UrlImageView or a subclass. Any other view type makes this
            // assignment throw ClassCastException.
            UrlImageView ownerImage = ViewBindings.findChildViewById(rootView, id = R.id.owner_image);
            if (ownerImage == null) break missingId;
            TextView ownerName = ViewBindings.findChildViewById(rootView, id = R.id.owner_name);
            if (ownerName == null) break missingId;
            TextView bannedMessage = ViewBindings.findChildViewById(rootView, id = R.id.banned_message);
            if (bannedMessage == null) break missingId;
            // The same ID course_description is a TextView here and also in course_item. Each bind
            // searches only its own root, so the two layouts stay independent.
            TextView courseDescription = ViewBindings.findChildViewById(rootView, id = R.id.course_description);
            if (courseDescription == null) break missingId;
            return new ItemStatusBinding((LinearLayout) rootView, ownerImage, ownerName, bannedMessage, courseDescription);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

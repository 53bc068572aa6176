/*
 * Binds one course row, a LinearLayout holding eleven required children, among them the course
 * icon, name, price, description area, register button, registered label and the parts used for
 * the lower course description. inflate builds the layout and passes the root to bind. bind
 * resolves the children in declaration order and throws a NullPointerException naming the first
 * absent ID. Several field names differ from their IDs, so the ID names in the bind lookups, not
 * the field names, are what the layout must contain.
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


/** View binding of course_item.xml. */
public final class CourseItemBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout sectionLayout;
    /**
     * Holds the view with ID course_icon, not an ID named image_view.
     */
    @NonNull public final ImageView imageView;
    /**
     * Holds the view with ID course_name.
     */
    @NonNull public final TextView subtitleView;
    /**
     * Holds the view with ID course_price.
     */
    @NonNull public final TextView labelView;
    @NonNull public final LinearLayout courseDescriptionLayout;
    @NonNull public final TextView courseDescription;
    @NonNull public final Button registerButton;
    @NonNull public final TextView registeredLabel;
    /**
     * Typed as plain View, so any widget with ID lower_course_cover satisfies bind. Callers get
     * only View methods without a cast.
     */
    @NonNull public final View lowerCourseCover;
    @NonNull public final LinearLayout lowerCourseDescriptionLayout;
    /**
     * A TextView despite the name. The view with this ID must be a TextView or subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull public final TextView lowerCourseDescriptionButton;

    private CourseItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sectionLayout, @NonNull ImageView imageView, @NonNull TextView subtitleView, @NonNull TextView labelView, @NonNull LinearLayout courseDescriptionLayout, @NonNull TextView courseDescription, @NonNull Button registerButton, @NonNull TextView registeredLabel, @NonNull View lowerCourseCover, @NonNull LinearLayout lowerCourseDescriptionLayout, @NonNull TextView lowerCourseDescriptionButton) {
        this.rootView = rootView;
        this.sectionLayout = sectionLayout;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.courseDescriptionLayout = courseDescriptionLayout;
        this.courseDescription = courseDescription;
        this.registerButton = registerButton;
        this.registeredLabel = registeredLabel;
        this.lowerCourseCover = lowerCourseCover;
        this.lowerCourseDescriptionLayout = lowerCourseDescriptionLayout;
        this.lowerCourseDescriptionButton = lowerCourseDescriptionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes no parent, so the root gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. Attaching is done below, once and only
        // on request, and it needs parent to be non-null.
        View root = inflater.inflate(R.layout.course_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which ID the error names. For example, if both course_price and
            // register_button are absent, the message names course_price, because it is checked
            // first.
            LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id = R.id.section_layout);
            if (sectionLayout == null) break missingId;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id = R.id.course_icon);
            if (imageView == null) break missingId;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id = R.id.course_name);
            if (subtitleView == null) break missingId;
            TextView labelView = ViewBindings.findChildViewById(rootView, id = R.id.course_price);
            if (labelView == null) break missingId;
            LinearLayout courseDescriptionLayout = ViewBindings.findChildViewById(rootView, id = R.id.course_description_layout);
            if (courseDescriptionLayout == null) break missingId;
            TextView courseDescription = ViewBindings.findChildViewById(rootView, id = R.id.course_description);
            if (courseDescription == null) break missingId;
            Button registerButton = ViewBindings.findChildViewById(rootView, id = R.id.register_button);
            if (registerButton == null) break missingId;
            TextView registeredLabel = ViewBindings.findChildViewById(rootView, id = R.id.registered_label);
            if (registeredLabel == null) break missingId;
            View lowerCourseCover = ViewBindings.findChildViewById(rootView, id = R.id.lower_course_cover);
            if (lowerCourseCover == null) break missingId;
            LinearLayout lowerCourseDescriptionLayout = ViewBindings.findChildViewById(rootView, id = R.id.lower_course_description_layout);
            if (lowerCourseDescriptionLayout == null) break missingId;
            TextView lowerCourseDescriptionButton = ViewBindings.findChildViewById(rootView, id = R.id.lower_course_description_button);
            if (lowerCourseDescriptionButton == null) break missingId;
            // The root is cast without a check, so it must be a LinearLayout or a subclass for
            // bind to succeed.
            return new CourseItemBinding((LinearLayout) rootView, sectionLayout, imageView, subtitleView, labelView, courseDescriptionLayout, courseDescription, registerButton, registeredLabel, lowerCourseCover, lowerCourseDescriptionLayout, lowerCourseDescriptionButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

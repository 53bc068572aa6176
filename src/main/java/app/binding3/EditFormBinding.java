package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Binding for the edit form layout. container3 is the same object as the root, so both references
 * change the same view.
 */
public final class EditFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final UrlImageView urlImageView;

    public final AppCompatEditText editText;

    public final ImageView imageView;

    public final ConstraintLayout container;

    public final TextView textView;

    public final SwitchCompat switchView;

    public final AppCompatEditText editText2;

    public final ConstraintLayout container2;

    public final ConstraintLayout container3;

    public final TextView textView2;

    public final ConstraintLayout container4;

    public final TextView textView3;

    public final ImageView imageView2;

    public final ConstraintLayout container5;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final ConstraintLayout container6;

    public final TextView textView7;

    public final NestedScrollView scrollView;

    public final TextView textView8;

    public final TextView textView9;

    public final ConstraintLayout container7;

    public final ImageView imageView3;

    public final TextView textView10;

    public final ConstraintLayout container8;

    public final TextView textView11;

    public final View divider;

    public final ImageView imageView4;

    public final ConstraintLayout container9;

    public final TextView textView12;

    public final TextView textView13;

    private EditFormBinding(ConstraintLayout rootView, UrlImageView urlImageView,
                            AppCompatEditText editText, ImageView imageView, ConstraintLayout container,
                            TextView textView, SwitchCompat switchView, AppCompatEditText editText2,
                            ConstraintLayout container2, ConstraintLayout container3, TextView textView2,
                            ConstraintLayout container4, TextView textView3, ImageView imageView2,
                            ConstraintLayout container5, TextView textView4, TextView textView5,
                            TextView textView6, ConstraintLayout container6, TextView textView7,
                            NestedScrollView scrollView, TextView textView8, TextView textView9,
                            ConstraintLayout container7, ImageView imageView3, TextView textView10,
                            ConstraintLayout container8, TextView textView11, View divider,
                            ImageView imageView4, ConstraintLayout container9, TextView textView12,
                            TextView textView13) {
        this.rootView = rootView;
        this.urlImageView = urlImageView;
        this.editText = editText;
        this.imageView = imageView;
        this.container = container;
        this.textView = textView;
        this.switchView = switchView;
        this.editText2 = editText2;
        this.container2 = container2;
        this.container3 = container3;
        this.textView2 = textView2;
        this.container4 = container4;
        this.textView3 = textView3;
        this.imageView2 = imageView2;
        this.container5 = container5;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.container6 = container6;
        this.textView7 = textView7;
        this.scrollView = scrollView;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.container7 = container7;
        this.imageView3 = imageView3;
        this.textView10 = textView10;
        this.container8 = container8;
        this.textView11 = textView11;
        this.divider = divider;
        this.imageView4 = imageView4;
        this.container9 = container9;
        this.textView12 = textView12;
        this.textView13 = textView13;
    }

    /**
     * Runs the lookups in field order and stops at the first missing ID. Each step sets id before
     * it searches, so the error always names the view that failed.
     */
    public static EditFormBinding bind(View view) {
        // Looks up each required child; the first one missing breaks out with its ID.
        int id;
        missingId: {
            id = ResourceIds.editFormUrlImageView;
            UrlImageView urlImageView = ViewBindings.findChildViewById(view, id);
            if (urlImageView == null) {
                break missingId;
            }

            id = ResourceIds.editFormEditText;
            AppCompatEditText editText = ViewBindings.findChildViewById(view, id);
            if (editText == null) {
                break missingId;
            }

            id = ResourceIds.sharedImageView;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.editFormContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.editFormTextView;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }

            id = ResourceIds.editFormSwitch;
            SwitchCompat switchView = ViewBindings.findChildViewById(view, id);
            if (switchView == null) {
                break missingId;
            }

            // This ID is named as a text view, but the code reads it as an AppCompatEditText. The
            // layout must declare an edit text under this ID, or the assignment fails with a
            // ClassCastException.
            id = ResourceIds.sharedTextView3;
            AppCompatEditText editText2 = ViewBindings.findChildViewById(view, id);
            if (editText2 == null) {
                break missingId;
            }

            id = ResourceIds.sharedContainer;
            ConstraintLayout container2 = ViewBindings.findChildViewById(view, id);
            if (container2 == null) {
                break missingId;
            }

            // The root view itself fills this field.
            ConstraintLayout container3 = (ConstraintLayout) view;

            // Because container3 is not a lookup, it can never be the reported missing ID.
            id = ResourceIds.sharedTextView2;
            TextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 == null) {
                break missingId;
            }

            id = ResourceIds.editFormContainer4;
            ConstraintLayout container4 = ViewBindings.findChildViewById(view, id);
            if (container4 == null) {
                break missingId;
            }

            id = ResourceIds.editFormTextView3;
            TextView textView3 = ViewBindings.findChildViewById(view, id);
            if (textView3 == null) {
                break missingId;
            }

            id = ResourceIds.editFormImageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(view, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = ResourceIds.editFormContainer5;
            ConstraintLayout container5 = ViewBindings.findChildViewById(view, id);
            if (container5 == null) {
                break missingId;
            }

            id = ResourceIds.editFormTextView4;
            TextView textView4 = ViewBindings.findChildViewById(view, id);
            if (textView4 == null) {
                break missingId;
            }

            id = ResourceIds.editFormTextView5;
            TextView textView5 = ViewBindings.findChildViewById(view, id);
            if (textView5 == null) {
                break missingId;
            }

            id = ResourceIds.sharedTextView4;
            TextView textView6 = ViewBindings.findChildViewById(view, id);
            if (textView6 == null) {
                break missingId;
            }

            id = ResourceIds.editFormContainer6;
            ConstraintLayout container6 = ViewBindings.findChildViewById(view, id);
            if (container6 == null) {
                break missingId;
            }

            id = ResourceIds.editFormTextView7;
            TextView textView7 = ViewBindings.findChildViewById(view, id);
            if (textView7 == null) {
                break missingId;
            }

            id = ResourceIds.editFormScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ResourceIds.editFormTextView8;
            TextView textView8 = ViewBindings.findChildViewById(view, id);
            if (textView8 == null) {
                break missingId;
            }

            id = ResourceIds.editFormTextView9;
            TextView textView9 = ViewBindings.findChildViewById(view, id);
            if (textView9 == null) {
                break missingId;
            }

            id = ResourceIds.editFormContainer7;
            ConstraintLayout container7 = ViewBindings.findChildViewById(view, id);
            if (container7 == null) {
                break missingId;
            }

            id = ResourceIds.editFormImageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(view, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = ResourceIds.editFormTextView10;
            TextView textView10 = ViewBindings.findChildViewById(view, id);
            if (textView10 == null) {
                break missingId;
            }

            id = ResourceIds.editFormContainer8;
            ConstraintLayout container8 = ViewBindings.findChildViewById(view, id);
            if (container8 == null) {
                break missingId;
            }

            // This shared ID is used by every binding here, and a different field name receives it
            // in each class.
            id = ResourceIds.sharedTextView;
            TextView textView11 = ViewBindings.findChildViewById(view, id);
            if (textView11 == null) {
                break missingId;
            }

            // Only plain View behaviour is needed here, so any view type in the layout works for
            // this ID.
            id = ResourceIds.editFormDivider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.editFormImageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(view, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = ResourceIds.editFormContainer9;
            ConstraintLayout container9 = ViewBindings.findChildViewById(view, id);
            if (container9 == null) {
                break missingId;
            }

            id = ResourceIds.editFormTextView12;
            TextView textView12 = ViewBindings.findChildViewById(view, id);
            if (textView12 == null) {
                break missingId;
            }

            id = ResourceIds.editFormTextView13;
            TextView textView13 = ViewBindings.findChildViewById(view, id);
            if (textView13 == null) {
                break missingId;
            }

            // The root is cast again here, so a wrong root type would already have failed at the
            // container3 step, before the later lookups ran.
            return new EditFormBinding((ConstraintLayout) view, urlImageView, editText, imageView,
                    container, textView, switchView, editText2, container2, container3, textView2,
                    container4, textView3, imageView2, container5, textView4, textView5, textView6,
                    container6, textView7, scrollView, textView8, textView9, container7, imageView3,
                    textView10, container8, textView11, divider, imageView4, container9, textView12,
                    textView13);
        }
        // The reported ID is the last one assigned. That is always the failing lookup, since the
        // root assignment above does not touch id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the root directly, so bind() always receives the layout root. If
     * attachToParent is true, the parent must not be null.
     */
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.editForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

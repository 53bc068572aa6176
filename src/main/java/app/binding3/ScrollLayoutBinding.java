/*
 * Binds the scroll layout, whose root is a FrameLayout rather than a ConstraintLayout. bind
 * resolves twenty-two children from ResourceIds in a fixed order: it either throws, naming the
 * first missing one, or builds the binding with the root cast to FrameLayout. inflate creates the
 * view from LayoutIds.scrollLayout and goes through bind, so an inflated instance passes the same
 * checks as one bound to an existing view. Most children use ids specific to this layout;
 * textView9 uses the shared text id.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Every public field is non-null after construction, because bind calls the constructor only once
 * all twenty-two lookups have returned a view.
 */
public final class ScrollLayoutBinding implements ViewBinding {
    /**
     * A FrameLayout, matching the cast in bind and the return type of getRoot. A layout whose root
     * is another type fails at that cast.
     */
    private final FrameLayout rootView;

    /**
     * A ConstraintLayout Group is a View subclass, so it is found like the other children. It
     * changes the visibility of the views it references, so hiding it also hides those views.
     */
    public final Group group;

    public final TextView textView;

    public final ImageView imageView;

    public final ConstraintLayout container;

    public final TextView textView2;

    public final TextView textView3;

    /**
     * A Material Components button. The binding attaches no listener to it.
     */
    public final MaterialButton button;

    public final TextView textView4;

    /**
     * The scroll view is one of the children. The root is the FrameLayout around it, not this
     * view.
     */
    public final NestedScrollView scrollView;

    public final TextView textView5;

    public final ImageView imageView2;

    public final ConstraintLayout container2;

    public final TextView textView6;

    public final TextView textView7;

    public final ImageView imageView3;

    public final ConstraintLayout container3;

    public final TextView textView8;

    public final TextView textView9;

    public final TextView textView10;

    public final ImageView imageView4;

    public final ConstraintLayout container4;

    public final TextView textView11;

    /**
     * Private, reached only from bind. With this many TextView parameters in a row, a swap between
     * this list and the call in bind would compile and bind the wrong views silently.
     */
    private ScrollLayoutBinding(FrameLayout rootView, Group group, TextView textView,
                                ImageView imageView, ConstraintLayout container,
                                TextView textView2, TextView textView3, MaterialButton button,
                                TextView textView4, NestedScrollView scrollView, TextView textView5,
                                ImageView imageView2, ConstraintLayout container2, TextView textView6,
                                TextView textView7, ImageView imageView3,
                                ConstraintLayout container3, TextView textView8, TextView textView9,
                                TextView textView10, ImageView imageView4,
                                ConstraintLayout container4, TextView textView11) {
        this.rootView = rootView;
        this.group = group;
        this.textView = textView;
        this.imageView = imageView;
        this.container = container;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.button = button;
        this.textView4 = textView4;
        this.scrollView = scrollView;
        this.textView5 = textView5;
        this.imageView2 = imageView2;
        this.container2 = container2;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.imageView3 = imageView3;
        this.container3 = container3;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.imageView4 = imageView4;
        this.container4 = container4;
        this.textView11 = textView11;
    }

    /**
     * The view passed in must be the root of this layout, not any of its children. Lookups search
     * only below it, and the final cast needs a FrameLayout.
     */
    public static ScrollLayoutBinding bind(View view) {
        // Looks up each required child; the first one missing breaks out with its ID.
        int id;
        // Only the first gap is reported. For example, if container3 is absent, fifteen lookups
        // succeed first, id still holds ResourceIds.scrollLayoutContainer3 at the break, and the
        // six lookups after it are never tried.
        missingId: {
            id = ResourceIds.scrollLayoutGroup;
            Group group = ViewBindings.findChildViewById(view, id);
            if (group == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutTextView;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutImageView;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutTextView2;
            TextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutTextView3;
            TextView textView3 = ViewBindings.findChildViewById(view, id);
            if (textView3 == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutButton;
            MaterialButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutTextView4;
            TextView textView4 = ViewBindings.findChildViewById(view, id);
            if (textView4 == null) {
                break missingId;
            }

            // Found by id like the rest. Views nested inside the scroll view are found the same
            // way, because findChildViewById looks below the root at any depth.
            id = ResourceIds.scrollLayoutScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutTextView5;
            TextView textView5 = ViewBindings.findChildViewById(view, id);
            if (textView5 == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutImageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(view, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutContainer2;
            ConstraintLayout container2 = ViewBindings.findChildViewById(view, id);
            if (container2 == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutTextView6;
            TextView textView6 = ViewBindings.findChildViewById(view, id);
            if (textView6 == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutTextView7;
            TextView textView7 = ViewBindings.findChildViewById(view, id);
            if (textView7 == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutImageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(view, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutContainer3;
            ConstraintLayout container3 = ViewBindings.findChildViewById(view, id);
            if (container3 == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutTextView8;
            TextView textView8 = ViewBindings.findChildViewById(view, id);
            if (textView8 == null) {
                break missingId;
            }

            // textView9 is the one child here looked up under ResourceIds.sharedTextView, an id
            // the other bindings also use, rather than under an id specific to this layout.
            id = ResourceIds.sharedTextView;
            TextView textView9 = ViewBindings.findChildViewById(view, id);
            if (textView9 == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutTextView10;
            TextView textView10 = ViewBindings.findChildViewById(view, id);
            if (textView10 == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutImageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(view, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutContainer4;
            ConstraintLayout container4 = ViewBindings.findChildViewById(view, id);
            if (container4 == null) {
                break missingId;
            }

            id = ResourceIds.scrollLayoutTextView11;
            TextView textView11 = ViewBindings.findChildViewById(view, id);
            if (textView11 == null) {
                break missingId;
            }

            // The root cast is the last step, so a FrameLayout mismatch surfaces as
            // ClassCastException only after every child was found.
            return new ScrollLayoutBinding((FrameLayout) view, group, textView, imageView, container,
                    textView2, textView3, button, textView4, scrollView, textView5, imageView2, container2,
                    textView6, textView7, imageView3, container3, textView8, textView9, textView10, imageView4,
                    container4, textView11);
        }
        // Reached only through a break. id still holds the resource id whose lookup returned null,
        // and its resolved name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives this layout's FrameLayout root rather than the
        // parent. parent supplies layout params when it is non-null.
        View root = inflater.inflate(LayoutIds.scrollLayout, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent; otherwise addView is called
            // on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

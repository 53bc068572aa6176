/*
 * Binds a small item layout holding a UrlImageView and a TextView. inflate creates the layout
 * unattached and passes its root to bind, and bind also accepts an existing root. bind uses the
 * root itself as layout, then requires the image and the label, throwing with the missing view's
 * resource name if either is absent.
 */
package app.binding;

import app.groupchat.LayoutIds;
import app.groupchat.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UrlImageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final UrlImageView image;

    @NonNull
    public final TextView label;

    private UrlImageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout,
            @NonNull UrlImageView image,
            @NonNull TextView label
    ) {
        this.rootView = rootView;
        this.layout = layout;
        this.image = image;
        this.label = label;
    }

    /**
     * The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
     * ClassCastException before the missing-view check can run.
     */
    @NonNull
    public static UrlImageItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // The image is found under the avatarImage id, and the label below under the timeText
            // id.
            id = ViewIds.avatarImage;
            UrlImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.timeText;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new UrlImageItemBinding((ConstraintLayout) rootView, layout, image, label);
        }
        // Only a break reaches this line, with id left at whichever of the two lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UrlImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the item's own root for bind, with parent used only for
        // layout params. With attachToParent true, the addView call below needs a non-null parent.
        View root = inflater.inflate(LayoutIds.urlImageItem, parent, false);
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

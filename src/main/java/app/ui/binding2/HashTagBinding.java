/*
 * Binds one hashtag chip, a LinearLayout whose only required child is the TextView with ID
 * hash_tag_text, exposed as text. inflate takes an optional parent for layout params and passes
 * the root to bind. bind throws a NullPointerException naming hash_tag_text when it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;

/** View binding of hash_tag.xml: one hashtag of a service's action (ServiceDetailDialog). */
public final class HashTagBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView text;

    private HashTagBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HashTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so that, when attachToParent is true, it is added once
        // below. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.hash_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HashTagBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field is called text, but the ID looked up is hash_tag_text, and that ID is what
            // the layout must provide.
            TextView text = ViewBindings.findChildViewById(rootView, id = R.id.hash_tag_text);
            if (text == null) break missingId;
            return new HashTagBinding((LinearLayout) rootView, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

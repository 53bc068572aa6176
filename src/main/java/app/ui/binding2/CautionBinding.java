/*
 * Binds a single caution row, a LinearLayout whose only required child is the TextView with ID
 * caution_text, exposed as text. The only inflate overload takes a parent, which may be null, and
 * passes the inflated root to bind. bind throws a NullPointerException naming caution_text when
 * that child is absent.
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

/** View binding of caution.xml: one caution of a service (ServiceDetailDialog). */
public final class CautionBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * The field name text differs from the view's ID, caution_text, so the layout must keep the ID
     * caution_text for bind to find it.
     */
    @NonNull public final TextView text;

    private CautionBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CautionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the row its layout params without attaching it.
        // addView then attaches it once, only when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.caution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CautionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            TextView text = ViewBindings.findChildViewById(rootView, id = R.id.caution_text);
            if (text == null) break missingId;
            return new CautionBinding((LinearLayout) rootView, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

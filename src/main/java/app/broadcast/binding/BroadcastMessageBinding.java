/*
 * Binds a view whose root is a ConstraintLayout holding one TextView under the messageView id.
 * There is no inflate method here, so callers pass an existing view to bind.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;

public final class BroadcastMessageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView messageView;

    private BroadcastMessageBinding(ConstraintLayout rootView, TextView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    public static BroadcastMessageBinding bind(View view) {
        // On the first missing view, id holds its id and the block is left.
        int id;
        missingId: {
            id = BroadcastViewIds.messageView;
            // Null here means the id was not found among the root's descendants, which leads to
            // the NullPointerException naming it.
            TextView messageView = ViewBindings.findChildViewById(view, id);
            if (messageView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new BroadcastMessageBinding((ConstraintLayout) view, messageView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds the view tree inflated from BroadcastLayoutIds.broadcastComment to typed fields for its
 * two icons, divider, input container, text field and count label. inflate only creates the tree
 * and passes it to bind. bind resolves each child by id in a fixed order and casts the root to
 * CoordinatorLayout. The result is either a fully populated binding or an exception naming the
 * first absent child. getRoot hands back the same view bind received.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;

public final class BroadcastCommentBinding implements ViewBinding {
    /**
     * The view given to bind, after the cast; every public child field was found beneath it, and
     * getRoot returns it.
     */
    private final CoordinatorLayout rootView;

    public final ImageView backIcon;

    public final View divider;

    public final ImageView sendIcon;

    public final ConstraintLayout inputLayout;

    public final AppCompatEditText messageInput;

    public final TextView countText;

    private BroadcastCommentBinding(
        CoordinatorLayout rootView,
        ImageView backIcon,
        View divider,
        ImageView sendIcon,
        ConstraintLayout inputLayout,
        AppCompatEditText messageInput,
        TextView countText
    ) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.divider = divider;
        this.sendIcon = sendIcon;
        this.inputLayout = inputLayout;
        this.messageInput = messageInput;
        this.countText = countText;
    }

    public static BroadcastCommentBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToRoot false lets parent supply the root's layout params without
        // attaching it. The view is then added only when asked. If attachToParent is true, parent
        // must be non-null, since addView is called on it.
        View root = inflater.inflate(BroadcastLayoutIds.broadcastComment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BroadcastCommentBinding bind(View view) {
        // Reassigned before each lookup, so after a break it still holds the id that failed. For
        // example, with backIcon and divider present but sendIcon absent, it ends as
        // BroadcastViewIds.sendIcon.
        int id;

        // Leaving this block early means a required child view is absent.
        missing:
        {
            id = BroadcastViewIds.backIcon;
            ImageView backIcon = ViewBindings.findChildViewById(view, id);
            if (backIcon == null) {
                break missing;
            }

            id = BroadcastViewIds.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missing;
            }

            id = BroadcastViewIds.sendIcon;
            ImageView sendIcon = ViewBindings.findChildViewById(view, id);
            if (sendIcon == null) {
                break missing;
            }

            id = BroadcastViewIds.inputLayout;
            ConstraintLayout inputLayout = ViewBindings.findChildViewById(view, id);
            if (inputLayout == null) {
                break missing;
            }

            id = BroadcastViewIds.messageInput;
            AppCompatEditText messageInput = ViewBindings.findChildViewById(view, id);
            if (messageInput == null) {
                break missing;
            }

            id = BroadcastViewIds.countText;
            TextView countText = ViewBindings.findChildViewById(view, id);
            if (countText == null) {
                break missing;
            }

            // Reached only when all six lookups returned non-null. Because the root is cast only
            // here, a root that is not a CoordinatorLayout throws ClassCastException instead of
            // the missing-view error.
            return new BroadcastCommentBinding(
                (CoordinatorLayout) view,
                backIcon,
                divider,
                sendIcon,
                inputLayout,
                messageInput,
                countText
            );
        }

        // getResourceName gives the failed id in package:type/entry form, so the message names the
        // child by resource name rather than by raw integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}

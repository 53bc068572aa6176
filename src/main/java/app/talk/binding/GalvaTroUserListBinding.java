/*
 * Binds the user list sheet, a FrameLayout holding a height frame, a close button and a
 * RecyclerView. inflate creates it detached, adds it to the parent when asked, and calls bind.
 * bind requires all three views and reports the first missing id.
 */
package app.talk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * The user list sheet's views (galva_tro_user_list): its height frame, close button and list.
 */
public final class GalvaTroUserListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout heightView;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Called only from bind, after every view was found.
     */
    private GalvaTroUserListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout heightView,
            @NonNull TextView closeButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.heightView = heightView;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate form, so callers always pass a parent and choose whether to attach.
     */
    @NonNull
    public static GalvaTroUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lends layout parameters. With attachToParent set it must not be null, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.galva_tro_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalvaTroUserListBinding bind(@NonNull View rootView) {
        // Nested checks take the place of a labelled block: each found view leads to the next
        // lookup, and any null falls through to the throw with id still naming that view.
        int id = R.id.heightView;
        LinearLayout heightView = ViewBindings.findChildViewById(rootView, id);
        if (heightView != null) {
            id = R.id.closeButton;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // The root must be a FrameLayout for this cast.
                    return new GalvaTroUserListBinding((FrameLayout) rootView, heightView, closeButton, recyclerView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps an already inflated chat room layout so its six required child views can be reached as
 * typed final fields. The only way in is the static bind, which looks up each child by its
 * GalvaTroViewIds id in a fixed order and either builds the object or throws when a child is
 * absent. getRoot hands back the view passed to bind, typed as ConstraintLayout.
 */
package app.talk.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.galvatro.GalvaTroViewIds;

public final class ChatRoomBinding implements androidx.viewbinding.ViewBinding {
    /** ルートのConstraintLayout */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final TextView statusText;

    /**
     * Private, so every instance comes from bind, which checks beforehand that none of these
     * arguments is null.
     */
    private ChatRoomBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatarImage,
            @NonNull View headerDivider, @NonNull ConstraintLayout contentLayout,
            @NonNull View footerDivider, @NonNull RecyclerView messageList,
            @NonNull TextView statusText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.headerDivider = headerDivider;
        this.contentLayout = contentLayout;
        this.footerDivider = footerDivider;
        this.messageList = messageList;
        this.statusText = statusText;
    }

    /**
     * Each lookup is nested inside the previous success, so the search stops at the first missing
     * child, and i holds the id of the last lookup tried, which the exception below reports. A
     * child found with the wrong type fails its cast with ClassCastException instead.
     */
    public static ChatRoomBinding bind(View view) {
        int i = GalvaTroViewIds.avatarImage;
        ImageView avatarImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (avatarImage != null) {
            i = GalvaTroViewIds.headerDivider;
            View headerDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (headerDivider != null) {
                i = GalvaTroViewIds.contentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (contentLayout != null) {
                    i = GalvaTroViewIds.footerDivider;
                    View footerDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (footerDivider != null) {
                        i = GalvaTroViewIds.messageList;
                        RecyclerView messageList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (messageList != null) {
                            i = GalvaTroViewIds.statusText;
                            TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (statusText != null) {
                                // The root is cast rather than looked up, so bind also fails, with
                                // ClassCastException, when view is not a ConstraintLayout.
                                return new ChatRoomBinding((ConstraintLayout) view, avatarImage, headerDivider, contentLayout, footerDivider, messageList, statusText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; if messageList is missing, for example, i
        // is GalvaTroViewIds.messageList and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

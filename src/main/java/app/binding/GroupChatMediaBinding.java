/*
 * Maps the views of the group chat media layout onto typed final fields. inflate creates the
 * layout and passes its root to bind, and bind can also be called on an existing root. bind
 * requires eight descendants found by id, wraps one of them in a SingleTextBinding, and uses the
 * root itself as innerLayout. The first lookup that returns null makes bind throw with that view's
 * resource name, so an instance exists only when every view is present.
 */
package app.binding;

import app.groupchat.LayoutIds;
import app.groupchat.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.view.GroupChatActionLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor assigns every field once, and none can be reassigned afterwards.
 */
public final class GroupChatMediaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GroupChatActionLayout actionLayout;

    /**
     * This field gets no lookup. It is the root cast to ConstraintLayout, so it is identical to
     * rootView.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final UrlImageView avatarImage;

    @NonNull
    public final UrlImageView thumbnail;

    /**
     * bind fills this field from the view whose id is ViewIds.nameText; there is no
     * ViewIds.titleText lookup in this class.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final SingleTextBinding mediaBlock;

    /**
     * The constructor is private, so bind alone creates instances and guarantees that no argument
     * is null. Parameters follow their own order, distinct from the fields, which the call in bind
     * must match.
     */
    private GroupChatMediaBinding(@NonNull ConstraintLayout rootView,
            @NonNull GroupChatActionLayout actionLayout,
            @NonNull MaterialCardView cardView,
            @NonNull SingleTextBinding mediaBlock,
            @NonNull FrameLayout contentFrame,
            @NonNull UrlImageView thumbnail,
            @NonNull ConstraintLayout innerLayout,
            @NonNull TextView titleText,
            @NonNull UrlImageView avatarImage,
            @NonNull TextView timeText
    ) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.cardView = cardView;
        this.mediaBlock = mediaBlock;
        this.contentFrame = contentFrame;
        this.thumbnail = thumbnail;
        this.innerLayout = innerLayout;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
    }

    /**
     * The root must be a ConstraintLayout. It is cast after the thumbnail lookup and again for the
     * result, and another type throws ClassCastException.
     */
    @NonNull
    public static GroupChatMediaBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        // A null lookup leaves this block through break, which skips the return and lands on the
        // throw with id set to the failing view. Since lookups are ordered, a layout missing both
        // cardView and timeText reports cardView.
        missingId: {
            id = ViewIds.actionLayout;
            GroupChatActionLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = ViewIds.cardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ViewIds.mediaBlock;
            View mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }
            // SingleTextBinding.bind receives the found view only after the null check has passed.
            SingleTextBinding mediaBlock = SingleTextBinding.bind(mediaView);

            id = ViewIds.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = ViewIds.thumbnail;
            UrlImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            ConstraintLayout innerLayout = (ConstraintLayout) rootView;

            id = ViewIds.nameText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.avatarImage;
            UrlImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ViewIds.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            // The first argument casts the root again; the earlier cast for innerLayout has
            // already confirmed its type.
            return new GroupChatMediaBinding((ConstraintLayout) rootView, actionLayout, cardView,
                    mediaBlock, contentFrame, thumbnail, innerLayout, titleText, avatarImage,
                    timeText);
        }
        // This line runs only after a break. The id is turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GroupChatMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached lets parent supply layout params while the call still returns the
        // new root for bind. Attaching happens on the next lines, and it requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.groupChatMedia, parent, false);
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

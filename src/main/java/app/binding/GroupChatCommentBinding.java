/*
 * Binds the views of a group chat comment layout to typed fields. inflate builds the layout and
 * passes its root to bind, and bind can also be called on an existing root. bind resolves thirteen
 * required descendants by id and wraps three in nested bindings: SingleTextBinding,
 * ProfileCardBinding and SpacedRowBinding. It uses the root itself as innerLayout. A single
 * missing view makes bind throw a NullPointerException naming that view's resource, so a caller
 * never gets a half-filled binding.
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
 * Instances hold only final references, and the private constructor sets them once from bind.
 */
public final class GroupChatCommentBinding implements ViewBinding {
    /**
     * This field holds the same view bind received, after a cast. getRoot is its only accessor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GroupChatActionLayout actionLayout;

    /**
     * This field is filled by casting the root, not by an id lookup, so it always refers to the
     * same view as rootView.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final TextView timeText;

    /**
     * This is a plain View, so bind only checks that the view exists and requires no particular
     * subclass.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final UrlImageView avatarImage;

    @NonNull
    public final SpacedRowBinding footerBlock;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final FrameLayout headerFrame;

    /**
     * This field and footerBlock and mediaBlock hold binding objects made from the found views,
     * not the views themselves.
     */
    @NonNull
    public final ProfileCardBinding headerBlock;

    @NonNull
    public final FrameLayout bodyFrame;

    @NonNull
    public final SingleTextBinding mediaBlock;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null. The parameters are ordered differently from the field declarations,
     * so the call in bind must pass arguments in this exact order.
     */
    private GroupChatCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull GroupChatActionLayout actionLayout,
            @NonNull TextView titleText,
            @NonNull View divider,
            @NonNull MaterialCardView cardView,
            @NonNull SingleTextBinding mediaBlock,
            @NonNull FrameLayout contentFrame,
            @NonNull ConstraintLayout innerLayout,
            @NonNull ProfileCardBinding headerBlock,
            @NonNull FrameLayout headerFrame,
            @NonNull FrameLayout bodyFrame,
            @NonNull SpacedRowBinding footerBlock,
            @NonNull TextView nameText,
            @NonNull UrlImageView avatarImage,
            @NonNull TextView timeText
    ) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.cardView = cardView;
        this.mediaBlock = mediaBlock;
        this.contentFrame = contentFrame;
        this.innerLayout = innerLayout;
        this.headerBlock = headerBlock;
        this.headerFrame = headerFrame;
        this.bodyFrame = bodyFrame;
        this.footerBlock = footerBlock;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.timeText = timeText;
    }

    /**
     * The root must be a ConstraintLayout. It is cast once at the innerLayout step and again for
     * the result, and either cast throws ClassCastException for another root type.
     */
    @NonNull
    public static GroupChatCommentBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be named in the exception.
        int id;
        // Each null check leaves this labeled block with break, so the return is skipped and the
        // throw below runs with the failing id. Because the lookups are sequential, the error
        // names the earliest missing view in this order. For example, a layout lacking both
        // divider and timeText reports divider.
        missingId: {
            id = ViewIds.actionLayout;
            GroupChatActionLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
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
            // The null check comes first, so SingleTextBinding.bind is only ever called with a
            // view that was actually found.
            SingleTextBinding mediaBlock = SingleTextBinding.bind(mediaView);

            id = ViewIds.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // This cast happens before the headerBlock lookup, so a wrong root type stops bind
            // here even if the remaining views exist.
            ConstraintLayout innerLayout = (ConstraintLayout) rootView;

            id = ViewIds.headerBlock;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            ProfileCardBinding headerBlock = ProfileCardBinding.bind(headerView);

            id = ViewIds.headerFrame;
            FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
            if (headerFrame == null) {
                break missingId;
            }

            id = ViewIds.bodyFrame;
            FrameLayout bodyFrame = ViewBindings.findChildViewById(rootView, id);
            if (bodyFrame == null) {
                break missingId;
            }

            id = ViewIds.footerBlock;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // The nested footer binding is built as soon as its view is found, so it exists before
            // the remaining lookups run.
            SpacedRowBinding footerBlock = SpacedRowBinding.bind(footerView);

            id = ViewIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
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

            return new GroupChatCommentBinding((ConstraintLayout) rootView, actionLayout, titleText,
                    divider, cardView, mediaBlock, contentFrame, innerLayout, headerBlock,
                    headerFrame, bodyFrame, footerBlock, nameText, avatarImage,
                    timeText);
        }
        // Only a break reaches this line. The numeric id is converted to its resource name so the
        // message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GroupChatCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the layout, while parent still shapes
        // its layout params. The return value is then the new root, which is what bind expects,
        // rather than parent.
        View root = inflater.inflate(LayoutIds.groupChatComment, parent, false);
        // Attaching is done by hand, so a true flag with a null parent fails at this addView call.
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

/*
 * Binds the views of the message item layout to typed fields. inflate builds the tree from
 * LayoutIds.messageItem and calls bind. bind finds twenty-one children by id in field order, wraps
 * the action bar child in a SingleTextBinding, reuses the root itself as infoLayout and hands all
 * of them to the private constructor. The first child that cannot be found ends bind with a
 * NullPointerException that carries that child's resource name, and the lookups after it never
 * run. The root must be a ConstraintLayout, because bind casts it twice.
 */
package app.binding;

import app.groupchat.LayoutIds;
import app.groupchat.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.view.GroupChatActionLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupChatActionLayout actionLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  /**
   * A ConstraintLayout Barrier positions against a group of views and draws nothing itself. It is
   * still required, so a layout without it makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Holds a wrapper around the child found under ViewIds.actionBar, not that view directly.
   */
  @NonNull
  public final SingleTextBinding actionBarBinding;

  @NonNull
  public final FrameLayout bodyFrame;

  @NonNull
  public final View badgeView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView thumbImage;

  /**
   * Same object as the root returned by getRoot(). bind assigns it from a cast of rootView, not
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final View replyDivider;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final TextView countText;

  @NonNull
  public final UrlImageView mediaImage;

  @NonNull
  public final TextView captionText;

  /**
   * Stores the views exactly as bind passes them. Keep the argument order in step with bind's
   * call: many neighbouring parameters share a type, such as the TextView and ImageView runs, so a
   * swap would still compile but would bind the wrong views.
   */
  private MessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupChatActionLayout actionLayout, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerView,
      @NonNull TextView titleText, @NonNull ImageView avatarImage, @NonNull TextView nameText,
      @NonNull Barrier barrier, @NonNull SingleTextBinding actionBarBinding,
      @NonNull FrameLayout bodyFrame, @NonNull View badgeView, @NonNull ImageView iconImage,
      @NonNull ImageView thumbImage, @NonNull ConstraintLayout infoLayout,
      @NonNull TextView timeText, @NonNull ConstraintLayout replyLayout,
      @NonNull View replyDivider, @NonNull TextView replyText, @NonNull ImageView replyIcon,
      @NonNull TextView countText, @NonNull UrlImageView mediaImage,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.barrier = barrier;
    this.actionBarBinding = actionBarBinding;
    this.bodyFrame = bodyFrame;
    this.badgeView = badgeView;
    this.iconImage = iconImage;
    this.thumbImage = thumbImage;
    this.infoLayout = infoLayout;
    this.timeText = timeText;
    this.replyLayout = replyLayout;
    this.replyDivider = replyDivider;
    this.replyText = replyText;
    this.replyIcon = replyIcon;
    this.countText = countText;
    this.mediaImage = mediaImage;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached until the optional addView below.
    View root = inflater.inflate(LayoutIds.messageItem, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if the first eight lookups succeed and no child carries ViewIds.actionBar, id
      // still equals ViewIds.actionBar when the block is left, and none of the later lookups run.
      id = ViewIds.actionLayout;
      // If a view with this id has another class, the implicit cast at this assignment throws
      // ClassCastException instead of the missing-view exception.
      GroupChatActionLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the wrapper is never built from a null view.
      SingleTextBinding actionBarBinding = SingleTextBinding.bind(actionBar);

      id = ViewIds.bodyFrame;
      FrameLayout bodyFrame = ViewBindings.findChildViewById(rootView, id);
      if (bodyFrame == null) {
        break missingId;
      }

      id = ViewIds.badgeView;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // This step takes no id and sets nothing in id, so a root of another type fails here with a
      // ClassCastException.
      ConstraintLayout infoLayout = (ConstraintLayout) rootView;

      id = ViewIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.replyLayout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = ViewIds.replyDivider;
      View replyDivider = ViewBindings.findChildViewById(rootView, id);
      if (replyDivider == null) {
        break missingId;
      }

      id = ViewIds.replyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = ViewIds.replyIcon;
      ImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = ViewIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.mediaImage;
      UrlImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as infoLayout.
      return new MessageItemBinding((ConstraintLayout) rootView, actionLayout, cardView,
          contentLayout, dividerView, titleText, avatarImage, nameText, barrier, actionBarBinding,
          bodyFrame, badgeView, iconImage, thumbImage, infoLayout, timeText, replyLayout,
          replyDivider, replyText, replyIcon, countText, mediaImage, captionText);
    }
    // id holds the id of the first failed lookup, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

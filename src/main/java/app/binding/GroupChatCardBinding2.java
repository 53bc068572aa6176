/*
 * Binds the views of the group chat card layout to typed fields, so callers reach them without
 * repeated lookups. inflate builds the view tree from LayoutIds.groupChatCard and hands its root
 * to bind. bind finds each child by id in a fixed order, wraps the action bar child in a
 * SingleTextBinding and passes everything to the private constructor. A missing child stops bind
 * with a NullPointerException that names that child's resource, so no lookup result reaches the
 * constructor as null. The root must be a ConstraintLayout, because bind casts it for both the
 * root and contentLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.view.GroupChatActionLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class GroupChatCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupChatActionLayout actionLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final SingleTextBinding actionBarBinding;

  @NonNull
  public final FrameLayout bodyFrame;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Filled from the view with id ViewIds.timeText, while the timeText field comes from
   * ViewIds.captionText and avatarImage from ViewIds.cardImage, so check bind before you rename or
   * rewire these.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final UrlImageView mediaImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final UrlImageView thumbImage;

  private GroupChatCardBinding2(@NonNull ConstraintLayout rootView,
      @NonNull GroupChatActionLayout actionLayout, @NonNull MaterialCardView cardView,
      @NonNull SingleTextBinding actionBarBinding, @NonNull FrameLayout bodyFrame,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView avatarImage,
      @NonNull TextView nameText, @NonNull UrlImageView mediaImage, @NonNull TextView timeText,
      @NonNull UrlImageView thumbImage) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.cardView = cardView;
    this.actionBarBinding = actionBarBinding;
    this.bodyFrame = bodyFrame;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.mediaImage = mediaImage;
    this.timeText = timeText;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.groupChatCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatCardBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, at any break, it still holds the id that failed. For
      // example, if actionLayout and cardView are found but actionBar is not, the exception names
      // the resource of ViewIds.actionBar.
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

      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so SingleTextBinding.bind is never handed a null
      // view.
      SingleTextBinding actionBarBinding = SingleTextBinding.bind(actionBar);

      id = ViewIds.bodyFrame;
      FrameLayout bodyFrame = ViewBindings.findChildViewById(rootView, id);
      if (bodyFrame == null) {
        break missingId;
      }

      // This step takes no id, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException, not with the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.cardImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.mediaImage;
      UrlImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.thumbnailImage;
      UrlImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      return new GroupChatCardBinding2((ConstraintLayout) rootView, actionLayout, cardView,
          actionBarBinding, bodyFrame, contentLayout, avatarImage, nameText, mediaImage, timeText,
          thumbImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

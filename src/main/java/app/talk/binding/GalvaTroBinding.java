/*
 * Gives typed access to the views of the personal_talk layout, including two TalkVideoLayout
 * views, several timer and countdown text views, a BanButton and a nested group bound by
 * ControlsBinding. Both inflate paths end in bind, which resolves eighteen children in a fixed
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The nested group is bound as soon as its root
 * is found, before the lookups that follow it, and the root view must be a ConstraintLayout.
 */
package app.talk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.BanButton;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.ConnectionQualityTextView;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.OwnerWaitTimerTextView;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.TalkTimerTextView;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.TalkVideoLayout;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.WaitCountdownTextView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Instances come only from bind, so a caller holding one can use every field without null checks.
 */
public final class GalvaTroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UrlImageView avatarImage;

  @NonNull
  public final BanButton banButton;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConnectionQualityTextView connectionQualityText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TalkVideoLayout talkVideoLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final TalkVideoLayout ownerVideoLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TalkTimerTextView talkTimerText;

  /**
   * Holds the ControlsBinding for the nested group whose root has the wait_info id, not that View
   * itself.
   */
  @NonNull
  public final ControlsBinding waitInfo;

  @NonNull
  public final WaitCountdownTextView waitCountdownText;

  @NonNull
  public final OwnerWaitTimerTextView ownerWaitTimerText;

  private GalvaTroBinding(@NonNull ConstraintLayout rootView,
      @NonNull UrlImageView avatarImage, @NonNull BanButton banButton,
      @NonNull View placeholderView, @NonNull ImageView iconImage,
      @NonNull ConnectionQualityTextView connectionQualityText, @NonNull TextView nameText,
      @NonNull TextView statusText, @NonNull TextView subtitleText,
      @NonNull TalkVideoLayout talkVideoLayout, @NonNull TextView timeText,
      @NonNull View leftDivider, @NonNull View rightDivider,
      @NonNull TalkVideoLayout ownerVideoLayout, @NonNull TextView infoText,
      @NonNull TalkTimerTextView talkTimerText, @NonNull ControlsBinding waitInfo,
      @NonNull WaitCountdownTextView waitCountdownText,
      @NonNull OwnerWaitTimerTextView ownerWaitTimerText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.banButton = banButton;
    this.placeholderView = placeholderView;
    this.iconImage = iconImage;
    this.connectionQualityText = connectionQualityText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.talkVideoLayout = talkVideoLayout;
    this.timeText = timeText;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.ownerVideoLayout = ownerVideoLayout;
    this.infoText = infoText;
    this.talkTimerText = talkTimerText;
    this.waitInfo = waitInfo;
    this.waitCountdownText = waitCountdownText;
    this.ownerWaitTimerText = ownerWaitTimerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvaTroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvaTroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here, but then attachToParent must be false, because addView below
    // would be called on null.
    View root = inflater.inflate(app.galvatro.LayoutIds.personal_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvaTroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. Reordering them only
      // changes which id is reported when several are missing.
      id = app.galvatro.GalvaTroViewIds.avatar_image;
      UrlImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.ban_button;
      BanButton banButton = ViewBindings.findChildViewById(rootView, id);
      if (banButton == null) {
        break missingId;
      }

      // placeholderView is the view with overlay_view, the same id that CardItemBinding stores as
      // overlayView.
      id = app.galvatro.GalvaTroViewIds.overlay_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The typed local forces the found view to be a ConnectionQualityTextView. A view of another
      // class here raises a ClassCastException rather than the missing-view error.
      id = app.galvatro.GalvaTroViewIds.connection_quality_text;
      ConnectionQualityTextView connectionQualityText = ViewBindings.findChildViewById(rootView, id);
      if (connectionQualityText == null) {
        break missingId;
      }

      // nameText, statusText and subtitleText are plain TextView lookups, so any TextView subclass
      // under these ids satisfies them.
      id = app.galvatro.GalvaTroViewIds.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // talk_video_layout and, further down, owner_video_layout are both TalkVideoLayout views and
      // are kept in separate fields.
      id = app.galvatro.GalvaTroViewIds.talk_video_layout;
      TalkVideoLayout talkVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (talkVideoLayout == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // leftDivider and rightDivider use separate ids, and both must be present even though they
      // share the plain View type.
      id = app.galvatro.GalvaTroViewIds.left_divider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.right_divider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.owner_video_layout;
      TalkVideoLayout ownerVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerVideoLayout == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.talk_timer_text;
      TalkTimerTextView talkTimerText = ViewBindings.findChildViewById(rootView, id);
      if (talkTimerText == null) {
        break missingId;
      }

      // Only the root of the nested group is checked here; it is held as a plain View until
      // ControlsBinding wraps it.
      id = app.galvatro.GalvaTroViewIds.wait_info;
      View waitInfo = ViewBindings.findChildViewById(rootView, id);
      if (waitInfo == null) {
        break missingId;
      }
      // This runs before the last two lookups, so any exception from ControlsBinding.bind is
      // thrown even when wait_countdown_text or owner_wait_timer_text is also absent.
      ControlsBinding binding_waitInfo = ControlsBinding.bind(waitInfo);

      // The countdown and the owner wait timer are distinct custom text views, and each is
      // required like the rest.
      id = app.galvatro.GalvaTroViewIds.wait_countdown_text;
      WaitCountdownTextView waitCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (waitCountdownText == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.owner_wait_timer_text;
      OwnerWaitTimerTextView ownerWaitTimerText = ViewBindings.findChildViewById(rootView, id);
      if (ownerWaitTimerText == null) {
        break missingId;
      }

      // The binding_waitInfo wrapper is what gets stored, so callers reach the nested views
      // through waitInfo.
      return new GalvaTroBinding((ConstraintLayout) rootView, avatarImage, banButton,
          placeholderView, iconImage, connectionQualityText, nameText, statusText, subtitleText,
          talkVideoLayout, timeText, leftDivider, rightDivider, ownerVideoLayout, infoText,
          talkTimerText, binding_waitInfo, waitCountdownText, ownerWaitTimerText);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

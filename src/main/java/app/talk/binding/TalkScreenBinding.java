/*
 * Gives typed access to the talk screen layout, which bind resolves from a root view by looking up
 * 28 ids in a fixed order; inflate builds the layout from LayoutIds.talkScreen and ends in the
 * same bind call. One entry, uploadStatus, is an included layout whose root is wrapped in an
 * UploadStatus binding rather than stored as a view. The first id not found stops the search and
 * is reported by resource name in a NullPointerException, and the root is cast to ConstraintLayout
 * only once every lookup has passed.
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
import androidx.constraintlayout.widget.Guideline;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.ConnectionQualityTextView;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.JoinRingLayout;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.SnapShotWhiteView;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.SnapshotTextView;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.TalkTimerTextView;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.TalkVideoLayout;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.UserWaitTimerTextView;
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.WaitCountdownTextView;
import com.dalvorix.skiyaki.bitfanUser.shared.feature.agora.common.view.AudioSettingDebugLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import app.galvatro.LayoutIds;
import app.galvatro.GalvaTroViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TalkScreenBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; the public fields are its descendants, found once in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioSettingDebugLayout audioSettingDebugLayout;

  @NonNull
  public final UrlImageView backgroundImage;

  @NonNull
  public final View backgroundOverlay;

  /**
   * Holds the binding object for an included layout, so its inner views are reached through this
   * field rather than directly.
   */
  @NonNull
  public final UploadStatus uploadStatus;

  /**
   * callVideo, fanVideo, selfVideo and userVideo share the TalkVideoLayout type but have separate
   * ids, so each is checked and reported on its own.
   */
  @NonNull
  public final TalkVideoLayout callVideo;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConnectionQualityTextView connectionQualityText;

  @NonNull
  public final TextView countdownLabel;

  @NonNull
  public final TextView countdownMessage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView effectImage;

  @NonNull
  public final TalkVideoLayout fanVideo;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final UrlImageView partnerImage;

  @NonNull
  public final ConstraintLayout partnerContainer;

  @NonNull
  public final JoinRingLayout joinRingLayout;

  @NonNull
  public final View shutterOverlay;

  @NonNull
  public final TalkVideoLayout selfVideo;

  @NonNull
  public final SnapshotTextView snapshotText;

  @NonNull
  public final TextView snapshotCountText;

  @NonNull
  public final SnapShotWhiteView snapshotWhiteView;

  @NonNull
  public final TextView statusMessageText;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final TalkTimerTextView talkTimerText;

  @NonNull
  public final TalkVideoLayout userVideo;

  /**
   * A Guideline is a ConstraintLayout helper, yet it is required here like any visible view.
   */
  @NonNull
  public final Guideline videoGuideline;

  @NonNull
  public final WaitCountdownTextView waitCountdownText;

  /**
   * Declared with its custom class, so callers reach UserWaitTimerTextView members without a cast;
   * the lookup in bind enforces that class.
   */
  @NonNull
  public final UserWaitTimerTextView userWaitTimerText;

  /**
   * Private; bind is the only caller, and it passes all 28 references in this parameter order with
   * the root first.
   */
  private TalkScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioSettingDebugLayout audioSettingDebugLayout,
      @NonNull UrlImageView backgroundImage, @NonNull View backgroundOverlay,
      @NonNull UploadStatus uploadStatus, @NonNull TalkVideoLayout callVideo,
      @NonNull ImageView closeButton, @NonNull ConnectionQualityTextView connectionQualityText,
      @NonNull TextView countdownLabel, @NonNull TextView countdownMessage,
      @NonNull TextView dateText, @NonNull ImageView effectImage,
      @NonNull TalkVideoLayout fanVideo, @NonNull TextView messageText,
      @NonNull UrlImageView partnerImage, @NonNull ConstraintLayout partnerContainer,
      @NonNull JoinRingLayout joinRingLayout, @NonNull View shutterOverlay,
      @NonNull TalkVideoLayout selfVideo, @NonNull SnapshotTextView snapshotText,
      @NonNull TextView snapshotCountText, @NonNull SnapShotWhiteView snapshotWhiteView,
      @NonNull TextView statusMessageText, @NonNull ConstraintLayout statusContainer,
      @NonNull TalkTimerTextView talkTimerText, @NonNull TalkVideoLayout userVideo,
      @NonNull Guideline videoGuideline, @NonNull WaitCountdownTextView waitCountdownText,
      @NonNull UserWaitTimerTextView userWaitTimerText) {
    // Plain assignments of the references bind found; the binding keeps pointing at those views
    // for its whole life.
    this.rootView = rootView;
    this.audioSettingDebugLayout = audioSettingDebugLayout;
    this.backgroundImage = backgroundImage;
    this.backgroundOverlay = backgroundOverlay;
    this.uploadStatus = uploadStatus;
    this.callVideo = callVideo;
    this.closeButton = closeButton;
    this.connectionQualityText = connectionQualityText;
    this.countdownLabel = countdownLabel;
    this.countdownMessage = countdownMessage;
    this.dateText = dateText;
    this.effectImage = effectImage;
    this.fanVideo = fanVideo;
    this.messageText = messageText;
    this.partnerImage = partnerImage;
    this.partnerContainer = partnerContainer;
    this.joinRingLayout = joinRingLayout;
    this.shutterOverlay = shutterOverlay;
    this.selfVideo = selfVideo;
    this.snapshotText = snapshotText;
    this.snapshotCountText = snapshotCountText;
    this.snapshotWhiteView = snapshotWhiteView;
    this.statusMessageText = statusMessageText;
    this.statusContainer = statusContainer;
    this.talkTimerText = talkTimerText;
    this.userVideo = userVideo;
    this.videoGuideline = videoGuideline;
    this.waitCountdownText = waitCountdownText;
    this.userWaitTimerText = userWaitTimerText;
  }

  /**
   * Returns the same object bind received, already cast, so callers get the ConstraintLayout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the inflater creates no layout params
    // for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; false here keeps the inflater from
    // adding the root, which the next lines do by hand when asked, so that path needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.talkScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever way the root was made, bind performs the same required lookups.
    return bind(root);
  }

  @NonNull
  public static TalkScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Control leaves this block only through a break, because the success path returns from inside
    // it.
    missingId: {
      // AudioSettingDebugLayout is required like every other view, so the layout must contain it
      // for bind to succeed.
      id = GalvaTroViewIds.audioSettingDebugLayout;
      // The generic lookup is cast to the declared class; a different class under this id throws
      // ClassCastException instead of breaking out.
      AudioSettingDebugLayout audioSettingDebugLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioSettingDebugLayout == null) {
        break missingId;
      }

      // backgroundImage, backgroundOverlay and closeButton also appear in the card image binding,
      // but there they are looked up in that layout's tree, not this one.
      id = GalvaTroViewIds.backgroundImage;
      UrlImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = GalvaTroViewIds.backgroundOverlay;
      View backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOverlay == null) {
        break missingId;
      }

      id = GalvaTroViewIds.uploadStatus;
      // The include is first fetched as a plain View; null means no view with the include's id
      // exists in the tree.
      View included_binding_upload_status = ViewBindings.findChildViewById(rootView, id);
      if (included_binding_upload_status == null) {
        break missingId;
      }
      // Binding the include happens mid-sequence, so if it throws, later lookups such as callVideo
      // never run.
      UploadStatus binding_upload_status = UploadStatus.bind(included_binding_upload_status);

      id = GalvaTroViewIds.callVideo;
      TalkVideoLayout callVideo = ViewBindings.findChildViewById(rootView, id);
      if (callVideo == null) {
        break missingId;
      }

      id = GalvaTroViewIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = GalvaTroViewIds.connectionQualityText;
      // ConnectionQualityTextView is the declared type, so a plain TextView with this id fails the
      // cast.
      ConnectionQualityTextView connectionQualityText = ViewBindings.findChildViewById(rootView, id);
      if (connectionQualityText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.countdownLabel;
      TextView countdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownLabel == null) {
        break missingId;
      }

      id = GalvaTroViewIds.countdownMessage;
      TextView countdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (countdownMessage == null) {
        break missingId;
      }

      id = GalvaTroViewIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.effectImage;
      ImageView effectImage = ViewBindings.findChildViewById(rootView, id);
      if (effectImage == null) {
        break missingId;
      }

      id = GalvaTroViewIds.fanVideo;
      TalkVideoLayout fanVideo = ViewBindings.findChildViewById(rootView, id);
      if (fanVideo == null) {
        break missingId;
      }

      id = GalvaTroViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.partnerImage;
      UrlImageView partnerImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerImage == null) {
        break missingId;
      }

      // Containers are looked up by id like leaves; the search reaches any depth under rootView,
      // so nesting does not change how a view is found.
      id = GalvaTroViewIds.partnerContainer;
      ConstraintLayout partnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnerContainer == null) {
        break missingId;
      }

      id = GalvaTroViewIds.joinRingLayout;
      JoinRingLayout joinRingLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinRingLayout == null) {
        break missingId;
      }

      id = GalvaTroViewIds.shutterOverlay;
      // Declared as plain View, like backgroundOverlay, so only absence can make this lookup fail.
      View shutterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (shutterOverlay == null) {
        break missingId;
      }

      id = GalvaTroViewIds.selfVideo;
      TalkVideoLayout selfVideo = ViewBindings.findChildViewById(rootView, id);
      if (selfVideo == null) {
        break missingId;
      }

      id = GalvaTroViewIds.snapshotText;
      SnapshotTextView snapshotText = ViewBindings.findChildViewById(rootView, id);
      if (snapshotText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.snapshotCountText;
      TextView snapshotCountText = ViewBindings.findChildViewById(rootView, id);
      if (snapshotCountText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.snapshotWhiteView;
      SnapShotWhiteView snapshotWhiteView = ViewBindings.findChildViewById(rootView, id);
      if (snapshotWhiteView == null) {
        break missingId;
      }

      id = GalvaTroViewIds.statusMessageText;
      TextView statusMessageText = ViewBindings.findChildViewById(rootView, id);
      if (statusMessageText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.statusContainer;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = GalvaTroViewIds.talkTimerText;
      TalkTimerTextView talkTimerText = ViewBindings.findChildViewById(rootView, id);
      if (talkTimerText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.userVideo;
      TalkVideoLayout userVideo = ViewBindings.findChildViewById(rootView, id);
      if (userVideo == null) {
        break missingId;
      }

      id = GalvaTroViewIds.videoGuideline;
      Guideline videoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (videoGuideline == null) {
        break missingId;
      }

      id = GalvaTroViewIds.waitCountdownText;
      WaitCountdownTextView waitCountdownText = ViewBindings.findChildViewById(rootView, id);
      if (waitCountdownText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.userWaitTimerText;
      // Last required view; finding it is what lets control reach the return below.
      UserWaitTimerTextView userWaitTimerText = ViewBindings.findChildViewById(rootView, id);
      if (userWaitTimerText == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with binding_upload_status in the uploadStatus
      // slot; the ConstraintLayout cast of rootView happens only here, after all 28 lookups.
      return new TalkScreenBinding((ConstraintLayout) rootView, audioSettingDebugLayout,
          backgroundImage, backgroundOverlay, binding_upload_status, callVideo, closeButton,
          connectionQualityText, countdownLabel, countdownMessage, dateText, effectImage, fanVideo,
          messageText, partnerImage, partnerContainer, joinRingLayout, shutterOverlay, selfVideo,
          snapshotText, snapshotCountText, snapshotWhiteView, statusMessageText, statusContainer,
          talkTimerText, userVideo, videoGuideline, waitCountdownText, userWaitTimerText);
    }
    // id still holds the value set just before the failed lookup; for example, if fanVideo is
    // absent after eleven successful lookups, the message names fanVideo's resource entry, and
    // getResourceName throws Resources.NotFoundException if the id itself is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

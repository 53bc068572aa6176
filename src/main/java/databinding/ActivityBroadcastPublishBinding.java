/*
 * Holds references to the publish screen's 48 views, found by a table-driven lookup instead of one
 * block per view. bind walks IDS in order, storing each found view at the same index of a View
 * array, and throws at the first id the root lacks; the private constructor then reads that array
 * by fixed index and casts each entry to its field's type. IDS and the constructor's indices must
 * therefore stay in step: index 23, for example, is landscape_layout in both. Both inflate paths
 * end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.broadcast.binding.BroadcastMessageBinding;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastRecyclerView;
import com.dalvorix.skiyaki.bitfanUser.shared.feature.agora.common.view.AudioSettingDebugLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.EditText;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Binding of activity_broadcast_publish.xml: the publish screen's portrait and landscape forms
 * (both inflated, one shown), the audio setting panel and the recording message over them.
 */
public final class ActivityBroadcastPublishBinding implements ViewBinding {
  /**
   * The root FrameLayout; every other field is a required view somewhere beneath it.
   */
  @NonNull
  private final FrameLayout rootView;
  /**
   * Indices 0 to 22 of IDS fill the portrait fields, 23 to 45 the landscape fields in the same
   * order, and 46 and 47 the last two views.
   */
  @NonNull
  public final ConstraintLayout portraitLayout;
  @NonNull
  public final RelativeLayout portraitPreviewContainer;
  @NonNull
  public final UrlImageView portraitBackgroundImage;
  @NonNull
  public final UrlImageView portraitThumbnailImage;
  @NonNull
  public final View portraitBlackLayer;
  @NonNull
  public final TextView portraitCloseButton;
  @NonNull
  public final TextView portraitNameText;
  @NonNull
  public final TextView portraitElapsedTimeText;
  @NonNull
  public final TextView portraitViewerCountText;
  @NonNull
  public final TextView portraitTipTotalText;
  @NonNull
  public final ImageView portraitShareButton;
  @NonNull
  public final ImageView portraitAudioSettingButton;
  @NonNull
  public final ImageView portraitFilterButton;
  @NonNull
  public final ImageView portraitCameraButton;
  @NonNull
  public final ImageView portraitMenuButton;
  @NonNull
  public final View portraitToggleCommentButton;
  @NonNull
  public final BroadcastRecyclerView portraitTipList;
  @NonNull
  public final BroadcastRecyclerView portraitCommentList;
  /**
   * Not a view but a nested binding: BroadcastMessageBinding.bind runs on the view found for
   * portrait_latest_button, and any lookup it does itself can fail there.
   */
  @NonNull
  public final BroadcastMessageBinding portraitLatestButton;
  @NonNull
  public final ConstraintLayout portraitCommentLayout;
  @NonNull
  public final EditText portraitCommentEditText;
  @NonNull
  public final TextView portraitPostCommentButton;
  @NonNull
  public final View portraitHideKeyboardButton;
  @NonNull
  public final ConstraintLayout landscapeLayout;
  @NonNull
  public final RelativeLayout landscapePreviewContainer;
  @NonNull
  public final UrlImageView landscapeBackgroundImage;
  @NonNull
  public final UrlImageView landscapeThumbnailImage;
  @NonNull
  public final View landscapeBlackLayer;
  @NonNull
  public final TextView landscapeCloseButton;
  @NonNull
  public final TextView landscapeNameText;
  @NonNull
  public final TextView landscapeElapsedTimeText;
  @NonNull
  public final TextView landscapeViewerCountText;
  @NonNull
  public final TextView landscapeTipTotalText;
  @NonNull
  public final ImageView landscapeShareButton;
  @NonNull
  public final ImageView landscapeAudioSettingButton;
  @NonNull
  public final ImageView landscapeFilterButton;
  @NonNull
  public final ImageView landscapeCameraButton;
  @NonNull
  public final ImageView landscapeMenuButton;
  @NonNull
  public final View landscapeToggleCommentButton;
  @NonNull
  public final BroadcastRecyclerView landscapeTipList;
  @NonNull
  public final BroadcastRecyclerView landscapeCommentList;
  @NonNull
  public final BroadcastMessageBinding landscapeLatestButton;
  @NonNull
  public final ConstraintLayout landscapeCommentLayout;
  @NonNull
  public final EditText landscapeCommentEditText;
  @NonNull
  public final TextView landscapePostCommentButton;
  @NonNull
  public final View landscapeHideKeyboardButton;
  @NonNull
  public final AudioSettingDebugLayout audioSetting;
  @NonNull
  public final TextView recordingRestartedMessage;

  /**
   * views must come from bind, with the length and order of IDS, so index i holds the view for
   * IDS[i]. A view of another type than its field throws ClassCastException here, after every
   * lookup has succeeded.
   */
  private ActivityBroadcastPublishBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    // Fields are filled strictly by index; adding a view means adding its id to IDS and its
    // assignment here at the same position.
    this.portraitLayout = (ConstraintLayout) views[0];
    this.portraitPreviewContainer = (RelativeLayout) views[1];
    this.portraitBackgroundImage = (UrlImageView) views[2];
    this.portraitThumbnailImage = (UrlImageView) views[3];
    this.portraitBlackLayer = (View) views[4];
    this.portraitCloseButton = (TextView) views[5];
    this.portraitNameText = (TextView) views[6];
    this.portraitElapsedTimeText = (TextView) views[7];
    this.portraitViewerCountText = (TextView) views[8];
    this.portraitTipTotalText = (TextView) views[9];
    this.portraitShareButton = (ImageView) views[10];
    this.portraitAudioSettingButton = (ImageView) views[11];
    this.portraitFilterButton = (ImageView) views[12];
    this.portraitCameraButton = (ImageView) views[13];
    this.portraitMenuButton = (ImageView) views[14];
    // Typed as plain View, so any view class at this id passes the cast.
    this.portraitToggleCommentButton = (View) views[15];
    this.portraitTipList = (BroadcastRecyclerView) views[16];
    this.portraitCommentList = (BroadcastRecyclerView) views[17];
    // Index 18 and its landscape twin 41 are the only entries wrapped in a nested binding rather
    // than cast.
    this.portraitLatestButton = BroadcastMessageBinding.bind(views[18]);
    this.portraitCommentLayout = (ConstraintLayout) views[19];
    this.portraitCommentEditText = (EditText) views[20];
    this.portraitPostCommentButton = (TextView) views[21];
    this.portraitHideKeyboardButton = (View) views[22];
    this.landscapeLayout = (ConstraintLayout) views[23];
    this.landscapePreviewContainer = (RelativeLayout) views[24];
    this.landscapeBackgroundImage = (UrlImageView) views[25];
    this.landscapeThumbnailImage = (UrlImageView) views[26];
    this.landscapeBlackLayer = (View) views[27];
    this.landscapeCloseButton = (TextView) views[28];
    this.landscapeNameText = (TextView) views[29];
    this.landscapeElapsedTimeText = (TextView) views[30];
    this.landscapeViewerCountText = (TextView) views[31];
    this.landscapeTipTotalText = (TextView) views[32];
    this.landscapeShareButton = (ImageView) views[33];
    this.landscapeAudioSettingButton = (ImageView) views[34];
    this.landscapeFilterButton = (ImageView) views[35];
    this.landscapeCameraButton = (ImageView) views[36];
    this.landscapeMenuButton = (ImageView) views[37];
    this.landscapeToggleCommentButton = (View) views[38];
    this.landscapeTipList = (BroadcastRecyclerView) views[39];
    this.landscapeCommentList = (BroadcastRecyclerView) views[40];
    // views[41] is landscape_latest_button, the landscape counterpart of index 18.
    this.landscapeLatestButton = BroadcastMessageBinding.bind(views[41]);
    this.landscapeCommentLayout = (ConstraintLayout) views[42];
    this.landscapeCommentEditText = (EditText) views[43];
    this.landscapePostCommentButton = (TextView) views[44];
    this.landscapeHideKeyboardButton = (View) views[45];
    this.audioSetting = (AudioSettingDebugLayout) views[46];
    this.recordingRestartedMessage = (TextView) views[47];
  }

  /**
   * Returns the root that bind received, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params for the root.
   */
  @NonNull
  public static ActivityBroadcastPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, which receives the root after inflation.
   */
  @NonNull
  public static ActivityBroadcastPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value the layout's root; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_broadcast_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind, not inflation, is where a missing view is detected.
    return bind(root);
  }

  /**
   * One entry per view in constructor order, 48 in all; the array length sets the size of views in
   * bind.
   */
  private static final int[] IDS = {
      R.id.portrait_layout,
      R.id.portrait_preview_container,
      R.id.portrait_background_image,
      R.id.portrait_thumbnail_image,
      R.id.portrait_black_layer,
      R.id.portrait_close_button,
      R.id.portrait_name_text,
      R.id.portrait_elapsed_time_text,
      R.id.portrait_viewer_count_text,
      R.id.portrait_tip_total_text,
      R.id.portrait_share_button,
      R.id.portrait_audio_setting_button,
      R.id.portrait_filter_button,
      R.id.portrait_camera_button,
      R.id.portrait_menu_button,
      R.id.portrait_toggle_comment_button,
      R.id.portrait_tip_list,
      R.id.portrait_comment_list,
      R.id.portrait_latest_button,
      R.id.portrait_comment_layout,
      R.id.portrait_comment_edit_text,
      R.id.portrait_post_comment_button,
      R.id.portrait_hide_keyboard_button,
      R.id.landscape_layout,
      R.id.landscape_preview_container,
      R.id.landscape_background_image,
      R.id.landscape_thumbnail_image,
      R.id.landscape_black_layer,
      R.id.landscape_close_button,
      R.id.landscape_name_text,
      R.id.landscape_elapsed_time_text,
      R.id.landscape_viewer_count_text,
      R.id.landscape_tip_total_text,
      R.id.landscape_share_button,
      R.id.landscape_audio_setting_button,
      R.id.landscape_filter_button,
      R.id.landscape_camera_button,
      R.id.landscape_menu_button,
      R.id.landscape_toggle_comment_button,
      R.id.landscape_tip_list,
      R.id.landscape_comment_list,
      R.id.landscape_latest_button,
      R.id.landscape_comment_layout,
      R.id.landscape_comment_edit_text,
      R.id.landscape_post_comment_button,
      R.id.landscape_hide_keyboard_button,
      R.id.audio_setting,
      R.id.recording_restarted_message,
  };

  /** Looks up every view of the layout; a missing one throws with its id's name. */
  @NonNull
  public static ActivityBroadcastPublishBinding bind(@NonNull View rootView) {
    // Sized from IDS so every index the constructor reads, 0 through 47, exists.
    View[] views = new View[IDS.length];
    for (int i = 0; i < IDS.length; i++) {
      // Searches only beneath rootView, so the root's own id is never matched.
      views[i] = ViewBindings.findChildViewById(rootView, IDS[i]);
      // Stops at the first missing entry: with landscape_tip_list absent, lookups 0 to 38 succeed,
      // i is 39, and the message names that id.
      if (views[i] == null) {
        // getResourceName yields the package:id/name form of the failing id.
        String missingId = rootView.getResources().getResourceName(IDS[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Every slot is non-null here; rootView must be a FrameLayout or the cast throws
    // ClassCastException.
    return new ActivityBroadcastPublishBinding((FrameLayout) rootView, views);
  }
}

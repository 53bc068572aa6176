/*
 * Holds the detail sheet's nine views under a FrameLayout root. inflate creates the layout without
 * attaching it, adds it to the parent only when attachToParent is true, and hands the root to
 * bind. bind looks up the ids in field order, from backButton to resumingRestrictActionMessage,
 * and builds the binding only when all nine are found; otherwise it throws at the first missing
 * one with that id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/** Binding of broadcast_detail_bottom_sheet.xml: the views the screen looks up. */
public final class BroadcastDetailBottomSheetBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final LinearLayout videoQualityLayout;

  @NonNull
  public final TextView videoQualityLabel;

  @NonNull
  public final TextView summaryText;

  /**
   * The lookup's generic result is checked against SwitchCompat when it is assigned in bind.
   */
  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final EditText description;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FrameLayout resumingRestrictCover;

  @NonNull
  public final TextView resumingRestrictActionMessage;

  /**
   * Private, so a binding exists only once bind has found all nine views.
   */
  private BroadcastDetailBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull TextView backButton, @NonNull LinearLayout videoQualityLayout, @NonNull TextView videoQualityLabel, @NonNull TextView summaryText, @NonNull SwitchCompat toggle, @NonNull EditText description, @NonNull TextView labelText, @NonNull FrameLayout resumingRestrictCover, @NonNull TextView resumingRestrictActionMessage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.videoQualityLayout = videoQualityLayout;
    this.videoQualityLabel = videoQualityLabel;
    this.summaryText = summaryText;
    this.toggle = toggle;
    this.description = description;
    this.labelText = labelText;
    this.resumingRestrictCover = resumingRestrictCover;
    this.resumingRestrictActionMessage = resumingRestrictActionMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, to which the root is added after inflation.
   */
  @NonNull
  public static BroadcastDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.broadcast_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastDetailBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error below can name it.
    int id;
    // Any failed lookup jumps past the return to the error code with one break.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.videoQualityLayout;
      LinearLayout videoQualityLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityLayout == null) {
        break missingId;
      }

      id = R.id.videoQualityLabel;
      TextView videoQualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityLabel == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // A layout without resumingRestrictCover stops here with id set to it, and the last lookup
      // is never tried.
      id = R.id.resumingRestrictCover;
      FrameLayout resumingRestrictCover = ViewBindings.findChildViewById(rootView, id);
      if (resumingRestrictCover == null) {
        break missingId;
      }

      id = R.id.resumingRestrictActionMessage;
      TextView resumingRestrictActionMessage = ViewBindings.findChildViewById(rootView, id);
      if (resumingRestrictActionMessage == null) {
        break missingId;
      }

      // Reached only with every view present; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new BroadcastDetailBottomSheetBinding((FrameLayout) rootView, backButton, videoQualityLayout, videoQualityLabel, summaryText, toggle, description, labelText, resumingRestrictCover, resumingRestrictActionMessage);
    }
    // getResourceName turns the id into package:id/name form, for example ending in id/toggle.
    String missingId = rootView.getResources().getResourceName(id);
    // Same message format as the other bindings, so every missing view is reported alike.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

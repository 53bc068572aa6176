/*
 * Binds the seven views of the tip detail layout to typed fields. inflate creates the view tree,
 * and bind looks up each id in IDS order. It then hands the array to the private constructor,
 * which casts each slot to its field's type. The root itself stands for tip_detail_layout, so
 * layout and getRoot return the same view. A view missing from the layout stops binding with a
 * NullPointerException instead of leaving a field null.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Binding of broadcast_tip_detail.xml, the dialog that shows one tip or comment of a live
 * broadcast (its layout is not named broadcast_detail: another binding of the tree holds that name).
 */
public final class BroadcastDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout layout;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final UrlImageView userIcon;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView infoText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;

  /**
   * Slot i of views belongs to IDS[i]. Reordering IDS without this constructor puts views in the
   * wrong fields or fails a cast.
   */
  private BroadcastDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.layout = (ConstraintLayout) views[0];
    this.contentLayout = (ConstraintLayout) views[1];
    this.userIcon = (UrlImageView) views[2];
    this.timeText = (TextView) views[3];
    this.infoText = (TextView) views[4];
    this.titleText = (TextView) views[5];
    this.subtitleText = (TextView) views[6];
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.broadcast_tip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private static final int[] IDS = {
      R.id.tip_detail_layout,
      R.id.tip_detail_content_layout,
      R.id.tip_detail_user_icon,
      R.id.tip_detail_time_text,
      R.id.tip_detail_info_text,
      R.id.tip_detail_title_text,
      R.id.tip_detail_subtitle_text,
  };

  /** Looks up every view of the layout; a missing one throws with its id's name. */
  @NonNull
  public static BroadcastDetailBinding bind(@NonNull View rootView) {
    View[] views = new View[IDS.length];
    for (int i = 0; i < IDS.length; i++) {
      // tip_detail_layout takes the root as it is and is never searched for; every other id is
      // looked up under the root.
      views[i] = IDS[i] == R.id.tip_detail_layout ? rootView : ViewBindings.findChildViewById(rootView, IDS[i]);
      if (views[i] == null) {
        // The message carries the full resource name of the missing id, in getResourceName's
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(IDS[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
    return new BroadcastDetailBinding((ConstraintLayout) rootView, views);
  }
}

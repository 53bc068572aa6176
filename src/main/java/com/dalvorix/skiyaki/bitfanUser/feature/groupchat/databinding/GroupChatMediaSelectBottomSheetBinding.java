/*
 * Inflates the media type sheet's layout and looks up its three required children by id, throwing
 * if any of them is absent.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/** Binding of group_chat_media_select_bottom_sheet.xml: the media type sheet's back button and its image and video choices. */
public final class GroupChatMediaSelectBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private GroupChatMediaSelectBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull LinearLayout imageLayout, @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imageLayout = imageLayout;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatMediaSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added by hand, so bind always receives the layout's own
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.group_chat_media_select_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatMediaSelectBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after the block it names the first view that was not
    // found.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new GroupChatMediaSelectBottomSheetBinding((LinearLayout) rootView, backButton, imageLayout, videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

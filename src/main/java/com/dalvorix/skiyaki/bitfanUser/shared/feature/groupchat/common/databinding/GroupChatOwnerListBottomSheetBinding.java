/*
 * Binds the four required children of the bottom sheet layout to fields under a LinearLayout root.
 * inflate always inflates the view detached, then adds the root itself when asked, and both paths
 * finish in bind. bind looks the views up one at a time in a fixed order. The first missing view
 * stops the search and is reported by its resource name in a NullPointerException, so a partial
 * binding is never returned.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.feature.groupchat.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/** Binding of group_chat_owner_list_bottom_sheet.xml: the owner's chat list sheet: its close button, height holder, chat list and no-data text. */
public final class GroupChatOwnerListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final View heightView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noDataText;

  private GroupChatOwnerListBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull View heightView, @NonNull RecyclerView list, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.heightView = heightView;
    this.list = list;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatOwnerListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatOwnerListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.group_chat_owner_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatOwnerListBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves the block with the id that was not found.
    // For example, with closeButton present but heightView absent, the message names heightView's
    // id.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.heightView;
      View heightView = ViewBindings.findChildViewById(rootView, id);
      if (heightView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noDataText;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a LinearLayout.
      return new GroupChatOwnerListBottomSheetBinding((LinearLayout) rootView, closeButton, heightView, list, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds add_article_bottom_sheet.xml to typed fields: inflate() builds the view tree, and bind()
 * finds each required child by id, stopping at the first one missing. All fields are final and set
 * once in the private constructor, so a binding can only come from bind(). The id variable carries
 * the last id tried out of the labelled block, so the exception can name it.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * View binding of res/layout/add_article_bottom_sheet.xml.
 */
public final class AddArticleBottomSheetBinding implements ViewBinding {
  /**
   * The inflated layout's root; bind() casts it to LinearLayout, so a layout whose root is another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaGroup;

  @NonNull
  public final TextView broadcastReservationTitle;

  @NonNull
  public final LinearLayout broadcastLayout;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout snsLinkLayout;

  @NonNull
  public final Button editorButton;

  @NonNull
  public final Button cancelButton;

  private AddArticleBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout areaGroup, @NonNull TextView broadcastReservationTitle, @NonNull LinearLayout broadcastLayout, @NonNull LinearLayout videoLayout, @NonNull LinearLayout imageLayout, @NonNull LinearLayout snsLinkLayout, @NonNull Button editorButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.areaGroup = areaGroup;
    this.broadcastReservationTitle = broadcastReservationTitle;
    this.broadcastLayout = broadcastLayout;
    this.videoLayout = videoLayout;
    this.imageLayout = imageLayout;
    this.snsLinkLayout = snsLinkLayout;
    this.editorButton = editorButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddArticleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddArticleBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout parameters, and then adds the
    // view itself when asked; parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.add_article_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddArticleBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so break missingId leaves with the id that failed; for
    // example, if video_layout is absent, the four views before it were found and the message
    // names video_layout.
    missingId: {
      id = R.id.area_group;
      LinearLayout areaGroup = ViewBindings.findChildViewById(rootView, id);
      if (areaGroup == null) {
        break missingId;
      }

      id = R.id.broadcast_reservation_title;
      TextView broadcastReservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (broadcastReservationTitle == null) {
        break missingId;
      }

      id = R.id.broadcast_layout;
      LinearLayout broadcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (broadcastLayout == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.sns_link_layout;
      LinearLayout snsLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (snsLinkLayout == null) {
        break missingId;
      }

      id = R.id.editor_button;
      Button editorButton = ViewBindings.findChildViewById(rootView, id);
      if (editorButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every field is non-null, matching the
      // @NonNull annotations.
      return new AddArticleBottomSheetBinding((LinearLayout) rootView, areaGroup, broadcastReservationTitle, broadcastLayout, videoLayout, imageLayout, snsLinkLayout, editorButton, cancelButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

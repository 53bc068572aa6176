/*
 * Wraps an inflated action panel and exposes nine of its child views as final fields, found once
 * so callers skip repeated id lookups. inflate builds the view tree from LayoutIds.actionPanel and
 * passes the root to bind. bind finds every child by id in a fixed order, then either builds the
 * binding or throws naming the first absent view. The root must be a ConstraintLayout, because
 * bind casts it.
 */
package app.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import app.common.res.Ids;
import app.common.res.LayoutIds;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final MaterialButton button;

  /**
   * Resolved from Ids.panelContainer, not an id named after the field; likewise endText comes from
   * Ids.title and thumbnailImg from Ids.actionThumbnail.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dash;

  @NonNull
  public final ImageView endArrow;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final MaterialButton endButton;

  @NonNull
  public final TextView endText;

  @NonNull
  public final UrlImageView thumbnailImg;

  private ActionPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull MaterialButton button, @NonNull ConstraintLayout container, @NonNull View dash,
      @NonNull ImageView endArrow, @NonNull Barrier endBarrier, @NonNull MaterialButton endButton,
      @NonNull TextView endText, @NonNull UrlImageView thumbnailImg) {
    this.rootView = rootView;
    this.border = border;
    this.button = button;
    this.container = container;
    this.dash = dash;
    this.endArrow = endArrow;
    this.endBarrier = endBarrier;
    this.endButton = endButton;
    this.endText = endText;
    this.thumbnailImg = thumbnailImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind expects, with parent
    // only supplying layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(LayoutIds.actionPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, then breaks out of this labeled block on null, so
    // after the block id holds the id of the first missing view. Example: if border and button are
    // found but Ids.panelContainer is absent, id equals Ids.panelContainer at the break and the
    // later six lookups never run.
    missingId: {
      id = Ids.border;
      // findChildViewById takes its return type from this variable. A view found under this id but
      // of another class therefore throws ClassCastException here rather than breaking out.
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = Ids.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Ids.panelContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Ids.dash;
      View dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = Ids.endArrow;
      ImageView endArrow = ViewBindings.findChildViewById(rootView, id);
      if (endArrow == null) {
        break missingId;
      }

      id = Ids.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = Ids.endButton;
      MaterialButton endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = Ids.title;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = Ids.actionThumbnail;
      UrlImageView thumbnailImg = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImg == null) {
        break missingId;
      }

      return new ActionPanelBinding((ConstraintLayout) rootView, border, button, container, dash,
          endArrow, endBarrier, endButton, endText, thumbnailImg);
    }
    // Reached only through a break; it turns the stored numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a card layout's title text, image and subtitle text under a
 * ConstraintLayout root. The only way to get an instance is bind, which searches an already
 * inflated view for the three children and passes them to the private constructor, so every
 * instance has all of them present.
 */
package app.settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.ResourceIds;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All four references are set once in the constructor and never change afterwards.
 */
public final class CardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final UrlImageView imageView;

  @NonNull
  public final TextView subtitleView;

  private CardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull UrlImageView imageView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    // Lookups run title, image, subtitle. id is reassigned before each search, so on failure it
    // names the first child that was not found, and the later children are never searched.
    missingId: {
      id = ResourceIds.cardTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      UrlImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.cardSubtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new CardBinding((ConstraintLayout) rootView, titleView, imageView, subtitleView);
    }
    // The numeric id is turned into its resource name so the message names the view in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

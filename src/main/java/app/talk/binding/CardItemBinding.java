/*
 * Gives typed access to the views of the card_item layout. inflate creates the view tree, adds it
 * to the parent only if asked, and passes it to bind. bind resolves five required children by id
 * in a fixed order and either returns the binding or throws a NullPointerException naming the
 * first id it could not find. The root view must be a ConstraintLayout because bind casts it.
 */
package app.talk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Instances are created only by bind, so every field is non-null once one exists.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UrlImageView thumbnailImage;

  @NonNull
  public final View overlayView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final UrlImageView backgroundImage;

  private CardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UrlImageView thumbnailImage, @NonNull View overlayView,
      @NonNull MaterialCardView cardView, @NonNull ImageView badgeImage,
      @NonNull UrlImageView backgroundImage) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.overlayView = overlayView;
    this.cardView = cardView;
    this.badgeImage = badgeImage;
    this.backgroundImage = backgroundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; the view is added just below, and only when attachToParent is true.
    View root = inflater.inflate(app.galvatro.LayoutIds.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each successful lookup falls through to the next. Only a full set reaches the return inside
    // the block, so the code after the block runs only on failure.
    missingId: {
      // The field names do not match the ids: thumbnailImage comes from avatar_image, badgeImage
      // from icon_image and backgroundImage from cover_image.
      id = app.galvatro.GalvaTroViewIds.avatar_image;
      UrlImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.icon_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.cover_image;
      UrlImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      return new CardItemBinding((ConstraintLayout) rootView, thumbnailImage, overlayView, cardView,
          badgeImage, backgroundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

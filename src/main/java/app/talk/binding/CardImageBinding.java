/*
 * Holds typed references to the views of the card image layout and gets them in one of two ways:
 * inflate builds the layout from LayoutIds.cardImage and hands the new root to bind, while bind
 * looks up seven child views of an existing root by id. Every lookup must succeed before an
 * instance is made, so a returned binding never has a null view field. The first view not found
 * ends the search and raises a NullPointerException naming that view's resource.
 */
package app.talk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import app.galvatro.LayoutIds;
import app.galvatro.GalvaTroViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UrlImageView backgroundImage;

  @NonNull
  public final View backgroundOverlay;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Space imageSpace;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final UrlImageView mainImage;

  @NonNull
  public final UrlImageView userImage;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private CardImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull UrlImageView backgroundImage, @NonNull View backgroundOverlay,
      @NonNull ImageView closeButton, @NonNull Space imageSpace,
      @NonNull MaterialCardView imageCard, @NonNull UrlImageView mainImage,
      @NonNull UrlImageView userImage) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.backgroundOverlay = backgroundOverlay;
    this.closeButton = closeButton;
    this.imageSpace = imageSpace;
    this.imageCard = imageCard;
    this.mainImage = mainImage;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params taken
    // from parent without adding it; the add, when asked for, is done by hand next, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.cardImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = GalvaTroViewIds.backgroundImage;
      // findChildViewById is generic, so the declared type here fixes the cast; a view with this
      // id but another class fails with ClassCastException rather than taking the missing-view
      // path.
      UrlImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = GalvaTroViewIds.backgroundOverlay;
      View backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOverlay == null) {
        break missingId;
      }

      id = GalvaTroViewIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = GalvaTroViewIds.imageSpace;
      Space imageSpace = ViewBindings.findChildViewById(rootView, id);
      if (imageSpace == null) {
        break missingId;
      }

      id = GalvaTroViewIds.imageCard;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = GalvaTroViewIds.mainImage;
      UrlImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = GalvaTroViewIds.userImage;
      UrlImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new CardImageBinding((ConstraintLayout) rootView, backgroundImage, backgroundOverlay,
          closeButton, imageSpace, imageCard, mainImage, userImage);
    }
    // Reached only by a break, with id still set to the view that failed; for example, if
    // closeButton is absent, the message names its resource and not the two views found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

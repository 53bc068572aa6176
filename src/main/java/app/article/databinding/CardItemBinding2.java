/*
 * Binds nine child views of an already inflated card item whose root is a ConstraintLayout, giving
 * callers typed, non-null references. Only bind is offered, so the caller inflates the layout and
 * passes its root. bind looks up each view by id in a fixed order and builds the binding when all
 * are found; otherwise it throws naming the first missing one.
 */
package app.article.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import app.common.res.Ids;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UrlImageView backgroundImg;

  @NonNull
  public final TextView contentContainerText1;

  @NonNull
  public final TextView contentContainerText2;

  @NonNull
  public final TextView contentContainerText3;

  /**
   * contentContainerTierZero, contentContainerTierZero2 and contentContainerTierZero3 share a name
   * stem but have three different types: an ImageView, a TextView and a MaterialCardView.
   */
  @NonNull
  public final ImageView contentContainerTierZero;

  @NonNull
  public final TextView contentContainerTierZero2;

  @NonNull
  public final MaterialCardView contentContainerTierZero3;

  @NonNull
  public final UrlImageView thumbnailImg;

  @NonNull
  public final TextView tierText;

  private CardItemBinding2(@NonNull ConstraintLayout rootView, @NonNull UrlImageView backgroundImg,
      @NonNull TextView contentContainerText1, @NonNull TextView contentContainerText2,
      @NonNull TextView contentContainerText3, @NonNull ImageView contentContainerTierZero,
      @NonNull TextView contentContainerTierZero2,
      @NonNull MaterialCardView contentContainerTierZero3, @NonNull UrlImageView thumbnailImg,
      @NonNull TextView tierText) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.contentContainerText1 = contentContainerText1;
    this.contentContainerText2 = contentContainerText2;
    this.contentContainerText3 = contentContainerText3;
    this.contentContainerTierZero = contentContainerTierZero;
    this.contentContainerTierZero2 = contentContainerTierZero2;
    this.contentContainerTierZero3 = contentContainerTierZero3;
    this.thumbnailImg = thumbnailImg;
    this.tierText = tierText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding2 bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and each null breaks out of this block, so the code
    // after it sees the id of the first absent view. Example: with backgroundImg and
    // contentContainerText1 present but contentContainerText2 absent, id ends as
    // Ids.contentContainerText2 and the remaining six lookups are skipped.
    missingId: {
      id = Ids.backgroundImg;
      // A view present under this id but of another class causes ClassCastException at this
      // assignment, since findChildViewById returns whatever type the variable asks for.
      UrlImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = Ids.contentContainerText1;
      TextView contentContainerText1 = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerText1 == null) {
        break missingId;
      }

      id = Ids.contentContainerText2;
      TextView contentContainerText2 = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerText2 == null) {
        break missingId;
      }

      id = Ids.contentContainerText3;
      TextView contentContainerText3 = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerText3 == null) {
        break missingId;
      }

      id = Ids.contentContainerTierZero;
      ImageView contentContainerTierZero = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerTierZero == null) {
        break missingId;
      }

      id = Ids.contentContainerTierZero2;
      TextView contentContainerTierZero2 = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerTierZero2 == null) {
        break missingId;
      }

      id = Ids.contentContainerTierZero3;
      MaterialCardView contentContainerTierZero3 = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerTierZero3 == null) {
        break missingId;
      }

      id = Ids.thumbnailImg;
      UrlImageView thumbnailImg = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImg == null) {
        break missingId;
      }

      id = Ids.tierText;
      TextView tierText = ViewBindings.findChildViewById(rootView, id);
      if (tierText == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new CardItemBinding2((ConstraintLayout) rootView, backgroundImg, contentContainerText1,
          contentContainerText2, contentContainerText3, contentContainerTierZero,
          contentContainerTierZero2, contentContainerTierZero3, thumbnailImg, tierText);
    }
    // The numeric id becomes its resource name so the exception message identifies the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a card list layout: a ConstraintLayout root holding a MaterialCardView and a LinearLayout.
 * inflate builds it from LayoutIds.cardList and passes the root to bind, which resolves both
 * children by id or throws naming the first missing one.
 */
package app.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import app.common.res.Ids;
import app.common.res.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView11;

  /**
   * Filled from Ids.infoIconContainer, not an id matching the field name.
   */
  @NonNull
  public final LinearLayout itemListContainer;

  private CardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView11, @NonNull LinearLayout itemListContainer) {
    this.rootView = rootView;
    this.cardView11 = cardView11;
    this.itemListContainer = itemListContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params and the layout
    // root is returned. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.cardList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Ids.cardView11;
      MaterialCardView cardView11 = ViewBindings.findChildViewById(rootView, id);
      if (cardView11 == null) {
        break missingId;
      }

      // Reached only when cardView11 was found, so a missing LinearLayout is reported under this
      // id.
      id = Ids.infoIconContainer;
      LinearLayout itemListContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemListContainer == null) {
        break missingId;
      }

      return new CardListBinding((ConstraintLayout) rootView, cardView11, itemListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.article.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.res.Ids;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a header. It has only bind(), so the view must be inflated elsewhere first.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView categoryImg;

  @NonNull
  public final TextView textView36;

  private HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull ImageView categoryImg, @NonNull TextView textView36) {
    this.rootView = rootView;
    this.border = border;
    this.categoryImg = categoryImg;
    this.textView36 = textView36;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The border field maps to Ids.divider and textView36 maps to Ids.title, not to ids named
      // after the fields.
      id = Ids.divider;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = Ids.categoryImg;
      ImageView categoryImg = ViewBindings.findChildViewById(rootView, id);
      if (categoryImg == null) {
        break missingId;
      }

      id = Ids.title;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new HeaderBinding((ConstraintLayout) rootView, border, categoryImg, textView36);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

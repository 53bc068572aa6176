/*
 * Binds an image item whose ConstraintLayout root holds a UrlImageView and an ImageView. inflate
 * builds it from LayoutIds.imageItem and calls bind, which resolves both by id and throws naming
 * the first one absent.
 */
package app.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.res.Ids;
import app.common.res.LayoutIds;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UrlImageView image;

  /**
   * tbsmImg is filled from Ids.tier, not an id named after the field.
   */
  @NonNull
  public final ImageView tbsmImg;

  private ImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull UrlImageView image,
      @NonNull ImageView tbsmImg) {
    this.rootView = rootView;
    this.image = image;
    this.tbsmImg = tbsmImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.imageItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Ids.image;
      UrlImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Runs only after Ids.image was found, so if both views are absent the message names
      // Ids.image.
      id = Ids.tier;
      ImageView tbsmImg = ViewBindings.findChildViewById(rootView, id);
      if (tbsmImg == null) {
        break missingId;
      }

      return new ImageItemBinding((ConstraintLayout) rootView, image, tbsmImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

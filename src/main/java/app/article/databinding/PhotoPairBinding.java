/*
 * Binds two UrlImageViews under a ConstraintLayout root. Only bind is offered, so the caller
 * passes an inflated root. bind resolves imageView11 and then imageView12 by id, throwing with the
 * resource name of the first absent id.
 */
package app.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.res.Ids;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UrlImageView imageView11;

  @NonNull
  public final UrlImageView imageView12;

  private PhotoPairBinding(@NonNull ConstraintLayout rootView, @NonNull UrlImageView imageView11,
      @NonNull UrlImageView imageView12) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPairBinding bind(@NonNull View rootView) {
    int id;
    // If imageView11 is absent, the block is left with id still Ids.imageView11, so
    // Ids.imageView12 is not checked and cannot appear in the message.
    missingId: {
      id = Ids.imageView11;
      UrlImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = Ids.imageView12;
      UrlImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type, even after both lookups succeed.
      return new PhotoPairBinding((ConstraintLayout) rootView, imageView11, imageView12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

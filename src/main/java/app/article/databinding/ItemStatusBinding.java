/*
 * Inflates or binds the status layout and checks that both images exist before handing out a
 * binding. bind casts the root, so the root must be the layout's ConstraintLayout.
 */
package app.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.common.res.Ids;
import app.common.res.LayoutIds;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Binding for the status block that card and channel items include: a blurred backdrop image and
 * the image shown over it.
 */
public final class ItemStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UrlImageView twblBlurImage;

  @NonNull
  public final UrlImageView twblImage;

  private ItemStatusBinding(@NonNull ConstraintLayout rootView, @NonNull UrlImageView twblBlurImage,
      @NonNull UrlImageView twblImage) {
    this.rootView = rootView;
    this.twblBlurImage = twblBlurImage;
    this.twblImage = twblImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding the root lets the inflater use the parent's
    // layout params while bind still gets this root. parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(LayoutIds.itemStatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a break out of the labelled block reports the
    // view that was missing. The backdrop is checked first, so when both are missing the message
    // names twblBlurImage.
    int id;
    missingId: {
      id = Ids.twblBlurImage;
      UrlImageView twblBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (twblBlurImage == null) {
        break missingId;
      }

      id = Ids.twblImage;
      UrlImageView twblImage = ViewBindings.findChildViewById(rootView, id);
      if (twblImage == null) {
        break missingId;
      }

      return new ItemStatusBinding((ConstraintLayout) rootView, twblBlurImage, twblImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a profile card's title, two UrlImageViews and caption to typed fields. There is no inflate
 * method: the caller supplies an already inflated root. bind looks the four children up in field
 * order and throws a NullPointerException with the resource name of the first missing one.
 * Otherwise it casts the root to ConstraintLayout for getRoot().
 */
package app.binding;

import app.groupchat.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final UrlImageView leftImage;

  @NonNull
  public final UrlImageView rightImage;

  @NonNull
  public final TextView captionText;

  private ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull UrlImageView leftImage, @NonNull UrlImageView rightImage,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Uses the profile-specific ids profileTitleText and profileCaptionText, not the plain
      // titleText and captionText ids used by the message bindings.
      id = ViewIds.profileTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.leftImage;
      // A view with this id of a class other than UrlImageView makes the implicit cast here throw
      // ClassCastException instead.
      UrlImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ViewIds.rightImage;
      UrlImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ViewIds.profileCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root of another type therefore
      // yields a ClassCastException, and does so only when every child is present.
      return new ProfileCardBinding((ConstraintLayout) rootView, titleText, leftImage, rightImage,
          captionText);
    }
    // For example, with the right image missing, id is ViewIds.rightImage here, and the message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

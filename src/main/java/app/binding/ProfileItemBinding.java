/*
 * Binds the profile item layout. `inflate` expands `LayoutIds.profileItem` and `bind` collects two
 * `TextView`s and a `UrlImageView` before calling the private constructor. The root
 * `ConstraintLayout` fills two roles: it is both `getRoot`'s result and the `contentLayout` field,
 * so those two references always point to the same object.
 */
package app.binding;

import app.groupchat.ViewIds;
import app.groupchat.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class ProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final UrlImageView imageView;

  @NonNull
  public final TextView subtitleText;

  /**
   * `bind` passes the same object as `rootView` and `contentLayout`, so the two fields are never
   * different views.
   */
  private ProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameText, @NonNull ConstraintLayout contentLayout,
      @NonNull UrlImageView imageView, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` stays `false` so that the inflater returns the item's own root for `bind`,
    // while a supplied parent still provides its `LayoutParams`.
    View root = inflater.inflate(LayoutIds.profileItem, parent, false);
    // `parent` must be non-null when `attachToParent` is `true`, since `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups share `id`, and a missing view breaks with `id` set to its constant. For
    // example, a root holding `nameText` but no `imageView` reports `ViewIds.imageView` and never
    // searches for `subtitleText`.
    missingId: {
      id = ViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root view itself doubles as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup. A root that is not a `ConstraintLayout`
      // therefore fails with `ClassCastException` right after `nameText` is found, not with the
      // missing-view exception.
      id = ViewIds.imageView;
      UrlImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // `contentLayout` is passed twice: once as the root and once as the public field.
      return new ProfileItemBinding(contentLayout, nameText,
          contentLayout, imageView, subtitleText);
    }
    // `getResourceName` turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

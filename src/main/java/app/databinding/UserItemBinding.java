/*
 * Binds one follower row: inflate creates the row against the given parent and passes it to bind,
 * which looks up five views in order and builds the binding only when all are present. Unlike the
 * other bindings here it has no parent-less inflate overload, so callers pass the parent, which
 * may be null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * View binding of res/layout/follower_user_item.xml (the follower sheet's row; user_item.xml is ui.binding's
 * UserItemBinding).
 */
public final class UserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UrlImageView userIcon;

  @NonNull
  public final ImageView courseBadge;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView pointLabel;

  private UserItemBinding(@NonNull LinearLayout rootView, @NonNull UrlImageView userIcon, @NonNull ImageView courseBadge, @NonNull TextView nickname, @NonNull TextView pointText, @NonNull TextView pointLabel) {
    this.rootView = rootView;
    this.userIcon = userIcon;
    this.courseBadge = courseBadge;
    this.nickname = nickname;
    this.pointText = pointText;
    this.pointLabel = pointLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind receives the row root; passing the parent lets it supply the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.follower_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in layout order and stop at the first absent view; id always holds that view's
    // id for the message below.
    missingId: {
      id = R.id.userIcon;
      UrlImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.courseBadge;
      ImageView courseBadge = ViewBindings.findChildViewById(rootView, id);
      if (courseBadge == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pointText;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.pointLabel;
      TextView pointLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointLabel == null) {
        break missingId;
      }

      // All five views exist here; the row's root must be a LinearLayout, or the cast throws.
      return new UserItemBinding((LinearLayout) rootView, userIcon, courseBadge, nickname, pointText, pointLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

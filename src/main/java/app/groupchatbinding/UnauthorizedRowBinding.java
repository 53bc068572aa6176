/*
 * Binds a row layout for chats the user has not entered yet. inflate builds the row and passes its
 * root to bind, which finds the icon, the name and the two button views by id and throws, naming
 * the id, when one is absent. The follow and register buttons are TextViews, so any click handling
 * is set on them by the code holding the binding.
 */
package app.groupchatbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/** Binding of unauthorized_row.xml: a chat the user may not enter yet: icon, name, and the follow and register buttons. */
public final class UnauthorizedRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UrlImageView ownerIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView registerButton;

  private UnauthorizedRowBinding(@NonNull LinearLayout rootView, @NonNull UrlImageView ownerIcon, @NonNull TextView nameText, @NonNull TextView followButton, @NonNull TextView registerButton) {
    this.rootView = rootView;
    this.ownerIcon = ownerIcon;
    this.nameText = nameText;
    this.followButton = followButton;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnauthorizedRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not applied, and the row gets default
    // params when it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnauthorizedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the row's own root. The row is added to the
    // parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.unauthorized_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnauthorizedRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, with ownerIcon and
    // nameText present but no followButton, the exception names followButton and registerButton is
    // never searched.
    missingId: {
      id = R.id.ownerIcon;
      UrlImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerIcon == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.followButton;
      TextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException before any binding exists.
      return new UnauthorizedRowBinding((LinearLayout) rootView, ownerIcon, nameText, followButton, registerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

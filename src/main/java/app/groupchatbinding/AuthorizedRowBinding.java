/*
 * Binds a chat list row layout to typed fields. inflate builds the row and passes its root to
 * bind. bind finds nine child views by id in a fixed order and returns a binding holding them, or
 * throws naming the first id that is missing. The root LinearLayout is held privately and returned
 * by getRoot.
 */
package app.groupchatbinding;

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

/** Binding of authorized_row.xml: a chat the user may enter: icon, name, owner and notification marks, last message and date, unread badge. */
public final class AuthorizedRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final UrlImageView ownerIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView badge;

  /**
   * Private, so a binding comes only from inflate or bind, which pass the constructor views they
   * have already found.
   */
  private AuthorizedRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull UrlImageView ownerIcon, @NonNull TextView nameText, @NonNull ImageView checkIcon, @NonNull ImageView muteIcon, @NonNull LinearLayout line2, @NonNull TextView message, @NonNull TextView date, @NonNull TextView badge) {
    this.rootView = rootView;
    this.layout = layout;
    this.ownerIcon = ownerIcon;
    this.nameText = nameText;
    this.checkIcon = checkIcon;
    this.muteIcon = muteIcon;
    this.line2 = line2;
    this.message = message;
    this.date = date;
    this.badge = badge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizedRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_ attributes are dropped and the row gets
    // default params when it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the row's own root rather than the parent, and the parent serves
    // only to build layout params. The row is added only when attachToParent is set, so an adapter
    // that must not attach rows itself can pass false.
    View root = inflater.inflate(R.layout.authorized_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizedRowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps out of this block with id still holding the id that was searched. For
    // example, with layout and ownerIcon found but no nameText, id is R.id.nameText, the exception
    // names it, and the later views are never searched.
    missingId: {
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so each of these views must sit inside the root.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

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

      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.muteIcon;
      ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new AuthorizedRowBinding((LinearLayout) rootView, layout, ownerIcon, nameText, checkIcon, muteIcon, line2, message, date, badge);
    }
    // getResourceName returns the package:type/entry form of the id, so the message tells exactly
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

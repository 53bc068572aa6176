/*
 * Holds the logout dialog's views: the user's icon and nickname, a caution text, and the logout
 * and cancel buttons. inflate builds the tree and calls bind. bind looks up the five children in
 * order and passes them to the private constructor, or throws naming the first ID it could not
 * find. The field names drop the logout_ prefix the IDs carry; userIcon, for example, is found by
 * R.id.logout_user_icon.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * View binding of res/layout/fragment_logout_dialog.xml.
 */
public final class FragmentLogoutDialogBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts its argument to LinearLayout, so a root of
   * another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UrlImageView userIcon;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView cautionText;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final Button cancelButton;

  private FragmentLogoutDialogBinding(@NonNull LinearLayout rootView, @NonNull UrlImageView userIcon,
      @NonNull TextView nickname, @NonNull TextView cautionText, @NonNull Button logoutButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.userIcon = userIcon;
    this.nickname = nickname;
    this.cautionText = cautionText;
    this.logoutButton = logoutButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not resolved against parent
   * LayoutParams and the caller attaches the view itself.
   */
  @NonNull
  public static FragmentLogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the dialog's own root rather than
    // parent; attaching happens separately, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_logout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks icon, nickname, caution text, logout button and cancel button in that order, and stops
   * at the first absent one. If logout_button is missing, the cancel button lookup is skipped and
   * the message names logout_button.
   */
  @NonNull
  public static FragmentLogoutDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logout_user_icon;
      UrlImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }
      id = R.id.logout_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }
      id = R.id.logout_caution_text;
      TextView cautionText = ViewBindings.findChildViewById(rootView, id);
      if (cautionText == null) {
        break missingId;
      }
      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }
      id = R.id.logout_cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      return new FragmentLogoutDialogBinding((LinearLayout) rootView, userIcon, nickname,
          cautionText, logoutButton, cancelButton);
    }
    // id still holds the ID of the lookup that returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

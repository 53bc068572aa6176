/*
 * Holds typed references to the views of one account row: icon, name, main-account label and
 * active check box. Both inflate overloads end in bind. bind finds each view by id under the root
 * and constructs the binding, so all fields are non-null once an instance exists.
 */
package app.multiaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/** View binding of item_multi_account_user.xml, one account of the account sheet. */
public final class ItemMultiAccountUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UrlImageView ownerIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView mainAccountLabel;

  @NonNull
  public final CheckBox activeCheck;

  private ItemMultiAccountUserBinding(@NonNull LinearLayout rootView, @NonNull UrlImageView ownerIcon, @NonNull TextView userName, @NonNull TextView mainAccountLabel, @NonNull CheckBox activeCheck) {
    this.rootView = rootView;
    this.ownerIcon = ownerIcon;
    this.userName = userName;
    this.mainAccountLabel = mainAccountLabel;
    this.activeCheck = activeCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiAccountUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiAccountUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply the layout params. The view is
    // added afterwards only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_account_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiAccountUserBinding bind(@NonNull View rootView) {
    // Views are looked up one by one, and the lookup stops at the first one that is absent. id is
    // reassigned before each lookup, so the thrown error names the view that failed rather than
    // the last one checked.
    int id;
    id = R.id.owner_icon;
    UrlImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
    if (ownerIcon == null) {
      throw missing(rootView, id);
    }
    id = R.id.user_name;
    TextView userName = ViewBindings.findChildViewById(rootView, id);
    if (userName == null) {
      throw missing(rootView, id);
    }
    id = R.id.main_account_label;
    TextView mainAccountLabel = ViewBindings.findChildViewById(rootView, id);
    if (mainAccountLabel == null) {
      throw missing(rootView, id);
    }
    id = R.id.active_check;
    CheckBox activeCheck = ViewBindings.findChildViewById(rootView, id);
    if (activeCheck == null) {
      throw missing(rootView, id);
    }
    // The root itself must be a LinearLayout, otherwise the cast throws.
    return new ItemMultiAccountUserBinding((LinearLayout) rootView, ownerIcon, userName, mainAccountLabel, activeCheck);
  }

  /**
   * Builds the exception but does not throw it; bind throws it at each failed lookup. The message
   * carries the full resource name that getResourceName returns for the id.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

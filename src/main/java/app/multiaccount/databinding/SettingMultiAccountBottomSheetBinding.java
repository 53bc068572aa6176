/*
 * Gives typed access to the account sheet: its close button, the layout named heightView and the
 * account list. inflate always routes through bind. bind resolves the three children under the
 * root, and construction fails if any of them is missing. Callers fill userList with their own
 * adapter, because the binding only holds references.
 */
package app.multiaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/** View binding of setting_multi_account_bottom_sheet.xml, the account sheet (the signed-in accounts, a row to add one). */
public final class SettingMultiAccountBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final LinearLayout heightView;

  @NonNull
  public final RecyclerView userList;

  private SettingMultiAccountBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton closeButton, @NonNull LinearLayout heightView, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.heightView = heightView;
    this.userList = userList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMultiAccountBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMultiAccountBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the parent's layout params whether
    // or not the view is attached. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_multi_account_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMultiAccountBottomSheetBinding bind(@NonNull View rootView) {
    // The three lookups run in a fixed order. The first child that is missing throws, with its own
    // id named in the message, and later views are not checked.
    int id;
    id = R.id.close_button;
    MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.height_view;
    LinearLayout heightView = ViewBindings.findChildViewById(rootView, id);
    if (heightView == null) {
      throw missing(rootView, id);
    }
    id = R.id.user_list;
    RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
    if (userList == null) {
      throw missing(rootView, id);
    }
    // A root that is not a LinearLayout fails this cast.
    return new SettingMultiAccountBottomSheetBinding((LinearLayout) rootView, closeButton, heightView, userList);
  }

  /**
   * Returns the exception for bind to throw. The message uses the id's full resource name.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

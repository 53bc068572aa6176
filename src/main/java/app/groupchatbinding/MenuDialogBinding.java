/*
 * Binds the menu dialog's layout. bind takes an already inflated root, finds the title and the
 * entries' container by id, and returns them with the root, or throws naming the first id that is
 * missing. This class has no inflate method, so the caller inflates menu_dialog itself and passes
 * its root here.
 */
package app.groupchatbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/** Binding of menu_dialog.xml: a group chat's menu: its title and the container of its entries. */
public final class MenuDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout menuContainer;

  private MenuDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout menuContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.menuContainer = menuContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDialogBinding bind(@NonNull View rootView) {
    int id;
    // titleText is searched before menuContainer, so a layout missing both reports titleText, and
    // a layout missing only the container reports menuContainer.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked; another root type throws ClassCastException
      // here.
      return new MenuDialogBinding((LinearLayout) rootView, titleText, menuContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

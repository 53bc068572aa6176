/*
 * Finds four required child views of a LinearLayout root by id and keeps them in final fields.
 * bind throws a NullPointerException naming the first id it cannot find, and inflate always
 * inflates detached, then attaches the root itself when asked.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/** Binding of broadcast_title_bottom_sheet.xml: the views the screen looks up. */
public final class BroadcastTitleBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView deleteTitleButton;

  @NonNull
  public final TextView countText;

  private BroadcastTitleBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull EditText title, @NonNull TextView deleteTitleButton, @NonNull TextView countText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.deleteTitleButton = deleteTitleButton;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastTitleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BroadcastTitleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which
    // bind needs; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.broadcast_title_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastTitleBottomSheetBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error below; the return inside
    // runs only when all four views exist.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when none has the id.
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.deleteTitleButton;
      TextView deleteTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteTitleButton == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new BroadcastTitleBottomSheetBinding((LinearLayout) rootView, backButton, title, deleteTitleButton, countText);
    }
    // getResourceName gives the package:type/name form, so the message ends with id/ followed by
    // the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

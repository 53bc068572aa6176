/*
 * Holds the reaction sheet's views: a close button, the countList RecyclerView, and two
 * containers, heightView and typeContainer. The three-argument inflate builds the tree and passes
 * its root to bind. bind looks up the four children in order, returns the binding only when all of
 * them exist, and otherwise throws naming the first ID it could not find. All references are final
 * and set once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/** Binding of group_chat_action_list_bottom_sheet.xml: the reaction sheet's close button, reaction tabs and the users' lists. */
public final class GroupChatActionListBottomSheetBinding implements ViewBinding {
  /**
   * The sheet's root; bind casts its argument to FrameLayout, so a root of another class fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView countList;

  @NonNull
  public final LinearLayout heightView;

  @NonNull
  public final RelativeLayout typeContainer;

  private GroupChatActionListBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull TextView closeButton, @NonNull RecyclerView countList, @NonNull LinearLayout heightView, @NonNull RelativeLayout typeContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.countList = countList;
    this.heightView = heightView;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, so callers pass a parent or null along with the flag; with
   * attachToParent true the parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static GroupChatActionListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout root itself rather than
    // parent, which bind's cast relies on.
    View root = inflater.inflate(R.layout.group_chat_action_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The IDs here are camelCase, matching the field names. Lookups run closeButton, countList,
   * heightView, typeContainer; if heightView is absent, typeContainer is never looked up and the
   * exception names heightView.
   */
  @NonNull
  public static GroupChatActionListBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countList;
      RecyclerView countList = ViewBindings.findChildViewById(rootView, id);
      if (countList == null) {
        break missingId;
      }

      id = R.id.heightView;
      LinearLayout heightView = ViewBindings.findChildViewById(rootView, id);
      if (heightView == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      RelativeLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      return new GroupChatActionListBottomSheetBinding((FrameLayout) rootView, closeButton, countList, heightView, typeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

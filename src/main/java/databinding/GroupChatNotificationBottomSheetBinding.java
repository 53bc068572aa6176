/*
 * Wraps the inflated group chat notification bottom sheet: inflate builds the view tree, bind
 * finds the back button, save button and switch by id, and the result keeps them in final fields
 * beside the root. Only the three-argument inflate exists here, so callers always pick a parent
 * and say whether to attach.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/** Binding of group_chat_notification_bottom_sheet.xml: the group chat notification sheet's back and save buttons and its switch. */
public final class GroupChatNotificationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SwitchCompat toggleSwitch;

  private GroupChatNotificationBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull Button saveButton, @NonNull SwitchCompat toggleSwitch) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatNotificationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView lets the parent supply layout params during inflation
    // while this method keeps control of attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.group_chat_notification_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatNotificationBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view and the
    // message below names that one; lookups run in field order.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GroupChatNotificationBottomSheetBinding((LinearLayout) rootView, backButton, saveButton, toggleSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a settings row to typed fields under a CoordinatorLayout root: an icon, a divider, two
 * nested ConstraintLayouts, a SwitchCompat, and title and subtitle texts. inflate builds the tree
 * from LayoutIds.settingsSwitch and passes its root to bind. bind finds the seven children by id
 * in field order and throws a NullPointerException naming the first one that is absent. It then
 * casts the root to CoordinatorLayout for the constructor, so a root of another type throws
 * ClassCastException after the lookups succeed.
 */
package app.binding;

import app.groupchat.LayoutIds;
import app.groupchat.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsSwitchBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so that getRoot() returns that type, and callers can use its
   * methods without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private SettingsSwitchBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView iconImage,
      @NonNull View dividerView, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull SwitchCompat toggleSwitch,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.toggleSwitch = toggleSwitch;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached until the optional addView below.
    View root = inflater.inflate(LayoutIds.settingsSwitch, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup. If, say, the icon and divider are found but topLayout is
      // not, id is ViewIds.topLayout when the block is left, and the lookups after it are skipped.
      id = ViewIds.settingsIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.settingsDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.toggleSwitch;
      // A view with this id that is not a SwitchCompat makes the implicit cast at this assignment
      // throw ClassCastException, not the missing-view exception.
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = ViewIds.switchTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.switchSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Runs only after all seven lookups return views, so the constructor never receives a null
      // child.
      return new SettingsSwitchBinding((CoordinatorLayout) rootView, iconImage, dividerView,
          topLayout, bottomLayout, toggleSwitch, titleText, subtitleText);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

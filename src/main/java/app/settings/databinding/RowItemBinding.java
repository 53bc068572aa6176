/*
 * Binds a screen of four checks laid out in one ConstraintLayout; each check has a progress bar, a
 * result icon, a title and an error message. The screen also has a back button, a test button and
 * two links. inflate creates the layout named by BindingTags.t_row_item without attaching it, adds
 * it to the parent when asked, and calls bind. bind looks up all twenty views by the ids in
 * ResourceIds and throws on the first one missing. Layout and ids come from BindingTags and
 * ResourceIds rather than R, so they must name the resources the layout declares.
 */
package app.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.settings.BindingTags;
import app.settings.ResourceIds;

/**
 * View binding for the test notification screen: a back button, the four checks (each with its
 * progress, result icon, title and error message), the test button and the report and help links.
 */
public final class RowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The back button is looked up first in bind, ahead of every check group.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * First check group. Each group is four views, progress, icon, title and error message, and bind
   * looks them up in that order.
   */
  @NonNull
  public final ProgressBar bitfanSettingRefreshProgress;

  @NonNull
  public final ImageView bitfanSettingIcon;

  @NonNull
  public final TextView bitfanSettingTitle;

  @NonNull
  public final TextView bitfanSettingErrorMessage;

  /**
   * Second group, looked up right after the first group's error message.
   */
  @NonNull
  public final ProgressBar deviceSettingRefreshProgress;

  @NonNull
  public final ImageView deviceSettingIcon;

  @NonNull
  public final TextView deviceSettingTitle;

  @NonNull
  public final TextView deviceSettingErrorMessage;

  /**
   * Third group; bind looks up its four ids after the device setting group's.
   */
  @NonNull
  public final ProgressBar tokenRegisterRefreshProgress;

  @NonNull
  public final ImageView tokenRegisterIcon;

  @NonNull
  public final TextView tokenRegisterTitle;

  @NonNull
  public final TextView tokenRegisterErrorMessage;

  /**
   * Fourth and last group; bind reaches it only if all thirteen views before it were found.
   */
  @NonNull
  public final ProgressBar notificationTestRefreshProgress;

  @NonNull
  public final ImageView notificationTestIcon;

  @NonNull
  public final TextView notificationTestTitle;

  @NonNull
  public final TextView notificationTestErrorMessage;

  /**
   * The three remaining views follow the four groups and are looked up last.
   */
  @NonNull
  public final Button testButton;

  /**
   * The report and help links are TextViews and are the last two lookups in bind.
   */
  @NonNull
  public final TextView sendReport;

  @NonNull
  public final TextView showHelp;

  /**
   * Takes views that have already been found; only bind calls it, so a binding never holds a null
   * view.
   */
  private RowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton,
      @NonNull ProgressBar bitfanSettingRefreshProgress,
      @NonNull ImageView bitfanSettingIcon,
      @NonNull TextView bitfanSettingTitle,
      @NonNull TextView bitfanSettingErrorMessage,
      @NonNull ProgressBar deviceSettingRefreshProgress,
      @NonNull ImageView deviceSettingIcon,
      @NonNull TextView deviceSettingTitle,
      @NonNull TextView deviceSettingErrorMessage,
      @NonNull ProgressBar tokenRegisterRefreshProgress,
      @NonNull ImageView tokenRegisterIcon,
      @NonNull TextView tokenRegisterTitle,
      @NonNull TextView tokenRegisterErrorMessage,
      @NonNull ProgressBar notificationTestRefreshProgress,
      @NonNull ImageView notificationTestIcon,
      @NonNull TextView notificationTestTitle,
      @NonNull TextView notificationTestErrorMessage,
      @NonNull Button testButton,
      @NonNull TextView sendReport,
      @NonNull TextView showHelp) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bitfanSettingRefreshProgress = bitfanSettingRefreshProgress;
    this.bitfanSettingIcon = bitfanSettingIcon;
    this.bitfanSettingTitle = bitfanSettingTitle;
    this.bitfanSettingErrorMessage = bitfanSettingErrorMessage;
    this.deviceSettingRefreshProgress = deviceSettingRefreshProgress;
    this.deviceSettingIcon = deviceSettingIcon;
    this.deviceSettingTitle = deviceSettingTitle;
    this.deviceSettingErrorMessage = deviceSettingErrorMessage;
    this.tokenRegisterRefreshProgress = tokenRegisterRefreshProgress;
    this.tokenRegisterIcon = tokenRegisterIcon;
    this.tokenRegisterTitle = tokenRegisterTitle;
    this.tokenRegisterErrorMessage = tokenRegisterErrorMessage;
    this.notificationTestRefreshProgress = notificationTestRefreshProgress;
    this.notificationTestIcon = notificationTestIcon;
    this.notificationTestTitle = notificationTestTitle;
    this.notificationTestErrorMessage = notificationTestErrorMessage;
    this.testButton = testButton;
    this.sendReport = sendReport;
    this.showHelp = showHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the screen detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters. attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(BindingTags.t_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the shared throw below can name it.
    int id;
    // Each lookup breaks out on null and skips the constructor call, so the order here decides
    // which view is reported when several are absent. For example, with both the device setting
    // icon and the test button gone, the error names the resource of
    // ResourceIds.deviceSettingIcon.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, so these views need not be
      // direct children of the ConstraintLayout.
      id = ResourceIds.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.bitfanSettingRefreshProgress;
      ProgressBar bitfanSettingRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (bitfanSettingRefreshProgress == null) {
        break missingId;
      }

      id = ResourceIds.bitfanSettingIcon;
      ImageView bitfanSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (bitfanSettingIcon == null) {
        break missingId;
      }

      id = ResourceIds.bitfanSettingTitle;
      TextView bitfanSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bitfanSettingTitle == null) {
        break missingId;
      }

      id = ResourceIds.bitfanSettingErrorMessage;
      TextView bitfanSettingErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (bitfanSettingErrorMessage == null) {
        break missingId;
      }

      id = ResourceIds.deviceSettingRefreshProgress;
      ProgressBar deviceSettingRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingRefreshProgress == null) {
        break missingId;
      }

      id = ResourceIds.deviceSettingIcon;
      ImageView deviceSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingIcon == null) {
        break missingId;
      }

      id = ResourceIds.deviceSettingTitle;
      TextView deviceSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingTitle == null) {
        break missingId;
      }

      id = ResourceIds.deviceSettingErrorMessage;
      TextView deviceSettingErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingErrorMessage == null) {
        break missingId;
      }

      id = ResourceIds.tokenRegisterRefreshProgress;
      ProgressBar tokenRegisterRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (tokenRegisterRefreshProgress == null) {
        break missingId;
      }

      id = ResourceIds.tokenRegisterIcon;
      ImageView tokenRegisterIcon = ViewBindings.findChildViewById(rootView, id);
      if (tokenRegisterIcon == null) {
        break missingId;
      }

      id = ResourceIds.tokenRegisterTitle;
      TextView tokenRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tokenRegisterTitle == null) {
        break missingId;
      }

      id = ResourceIds.tokenRegisterErrorMessage;
      TextView tokenRegisterErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tokenRegisterErrorMessage == null) {
        break missingId;
      }

      id = ResourceIds.notificationTestRefreshProgress;
      ProgressBar notificationTestRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (notificationTestRefreshProgress == null) {
        break missingId;
      }

      id = ResourceIds.notificationTestIcon;
      ImageView notificationTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationTestIcon == null) {
        break missingId;
      }

      id = ResourceIds.notificationTestTitle;
      TextView notificationTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTestTitle == null) {
        break missingId;
      }

      id = ResourceIds.notificationTestErrorMessage;
      TextView notificationTestErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationTestErrorMessage == null) {
        break missingId;
      }

      // The result is assigned to a Button, so a view with this id of an unrelated type throws at
      // this assignment.
      id = ResourceIds.testButton;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = ResourceIds.sendReport;
      TextView sendReport = ViewBindings.findChildViewById(rootView, id);
      if (sendReport == null) {
        break missingId;
      }

      // The last lookup; a failure here means every other view was found.
      id = ResourceIds.showHelp;
      TextView showHelp = ViewBindings.findChildViewById(rootView, id);
      if (showHelp == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. The root cast requires the layout's
      // root to be a ConstraintLayout.
      return new RowItemBinding((ConstraintLayout) rootView, backButton, bitfanSettingRefreshProgress, bitfanSettingIcon, bitfanSettingTitle, bitfanSettingErrorMessage, deviceSettingRefreshProgress, deviceSettingIcon, deviceSettingTitle, deviceSettingErrorMessage, tokenRegisterRefreshProgress, tokenRegisterIcon, tokenRegisterTitle, tokenRegisterErrorMessage, notificationTestRefreshProgress, notificationTestIcon, notificationTestTitle, notificationTestErrorMessage, testButton, sendReport, showHelp);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

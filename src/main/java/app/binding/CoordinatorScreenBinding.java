/*
 * Binds a CoordinatorLayout-rooted screen to typed references for eight of its child views.
 * `inflate` expands `LayoutIds.coordinatorScreen` and passes the root to `bind`. `bind` looks up
 * each child by its `ViewIds` constant and hands the results to the private constructor. An
 * instance is therefore only built when every lookup succeeded. Otherwise a `NullPointerException`
 * names the first ID that was not found. The fields are final and set once, so a binding stays
 * tied to the view tree it was built from.
 */
package app.binding;

import app.groupchat.ViewIds;
import app.groupchat.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorScreenBinding implements ViewBinding {
  /**
   * Kept private and reached through `getRoot`, whose return type is narrowed from `View` to
   * `CoordinatorLayout`.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Private, so `bind` is the only path to an instance; it stores views that `bind` has already
   * checked for null.
   */
  private CoordinatorScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView iconImage, @NonNull View dividerView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull TextView firstLabel, @NonNull TextView titleText,
      @NonNull ConstraintLayout thirdLayout, @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.secondLayout = secondLayout;
    this.firstLabel = firstLabel;
    this.titleText = titleText;
    this.thirdLayout = thirdLayout;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is `false` even when a parent is given: the parent still supplies
    // `LayoutParams` for the root, and the call returns the layout's own root rather than the
    // parent, which is what `bind` needs. The root is then attached by hand below.
    View root = inflater.inflate(LayoutIds.coordinatorScreen, parent, false);
    // `parent` must be non-null whenever `attachToParent` is `true`, because `addView` is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its constant to `id` before searching, and a null result breaks out of this
    // labelled block with `id` still naming the view that failed. For example, a layout lacking
    // `dividerView` stops at the second step with `id == ViewIds.dividerView`, and the remaining
    // six are never searched.
    missingId: {
      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.secondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.thirdLayout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if the root is not a `CoordinatorLayout`; none of the
      // lookups checks the root's own type.
      return new CoordinatorScreenBinding((CoordinatorLayout) rootView, iconImage,
          dividerView, contentLayout, secondLayout, firstLabel, titleText, thirdLayout,
          thirdLabel);
    }
    // `getResourceName` turns the integer ID into its `package:type/entry` name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns a view tree with a ConstraintLayout root into an object whose public fields give typed
 * access to ten child views: a title, three buttons, two dividers and four text views. Both
 * inflate overloads create the tree from LayoutIds.actionPanel and pass its root to bind. bind
 * looks up each child id in a fixed order and calls the private constructor only once all ten are
 * found. A missing child ends binding with a NullPointerException that names its resource, so no
 * instance holds a null field.
 */
package binding;

import app.auth.LayoutIds;
import app.auth.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ActionPanelBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns the same view that was
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final MaterialButton actionButton;

  private ActionPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull MaterialButton leftButton, @NonNull MaterialButton rightButton,
      @NonNull View divider1, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull View divider2, @NonNull TextView value1, @NonNull TextView value2,
      @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.divider1 = divider1;
    this.label1 = label1;
    this.label2 = label2;
    this.divider2 = divider2;
    this.value1 = value1;
    this.value2 = value2;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the layout root's layout_ attributes into
    // LayoutParams, and the new view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, because with true LayoutInflater returns the
    // parent instead of the new view, and bind needs the layout's own root; the parent still
    // supplies LayoutParams.
    View root = inflater.inflate(LayoutIds.actionPanel, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPanelBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Lookups run in field order and the first absent id is the one reported, so if the left and
    // right buttons are both absent, only the left button's id is named.
    missingId: {
      id = ViewIds.panelTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.leftButton;
      MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      // The rightButton field gets the view with id secondaryButton, and label1 below gets the
      // view with id panelLabel.
      id = ViewIds.secondaryButton;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = ViewIds.dividerBottom;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.panelLabel;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.panelValueText;
      TextView value1 = ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = ViewIds.bottomText;
      TextView value2 = ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after every child lookup has succeeded.
      return new ActionPanelBinding((ConstraintLayout) rootView, titleText, leftButton, rightButton,
          divider1, label1, label2, divider2, value1, value2, actionButton);
    }
    // getResourceName returns the full package:type/entry name of the id that was last assigned
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

/*
 * Turns a view tree with a ConstraintLayout root into an object with typed, non-null fields for
 * thirteen children: an icon, two text views and a caption, two dividers and a separator, three
 * buttons, a nested ConstraintLayout, a Group and a value text. Both inflate overloads create the
 * tree from LayoutIds.buttonGroup and pass it to bind. bind looks up each id in a fixed order and
 * builds the binding only when all of them are found. Otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package binding;

import app.auth.LayoutIds;
import app.auth.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ButtonGroupBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns the same view that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView descriptionText;

  /**
   * A ConstraintLayout Group is a helper that references other views, so a change to its
   * visibility is applied to all of those views together.
   */
  @NonNull
  public final Group itemGroup;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final MaterialButton actionButton;

  private ButtonGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull View dividerTop,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerBottom,
      @NonNull TextView captionText, @NonNull View separator, @NonNull TextView descriptionText,
      @NonNull Group itemGroup, @NonNull TextView valueText, @NonNull MaterialButton actionButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.dividerTop = dividerTop;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.dividerBottom = dividerBottom;
    this.captionText = captionText;
    this.separator = separator;
    this.descriptionText = descriptionText;
    this.itemGroup = itemGroup;
    this.valueText = valueText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes are not turned into LayoutParams,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout's own root; with
    // true, LayoutInflater would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(LayoutIds.buttonGroup, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonGroupBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Order matters for the error: if icon and primaryButton are both absent, the block leaves at
    // icon and only icon's id is reported.
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.groupTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // This nested layout is found by the containerLayout id, so it is a different view from the
      // root that getRoot returns.
      id = ViewIds.containerLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.detailGroup;
      Group itemGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGroup == null) {
        break missingId;
      }

      // The valueText field is filled from the view with id bottomText, and itemGroup above from
      // the view with id detailGroup.
      id = ViewIds.bottomText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Casting the root at this point means a root that is not a ConstraintLayout fails with
      // ClassCastException only after all thirteen lookups pass.
      return new ButtonGroupBinding((ConstraintLayout) rootView, icon, titleText, dividerTop,
          primaryButton, secondaryButton, contentLayout, dividerBottom, captionText, separator,
          descriptionText, itemGroup, valueText, actionButton);
    }
    // The message carries the package:type/entry name that getResourceName builds from the id held
    // when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

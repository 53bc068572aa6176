/*
 * Turns a view tree with a ConstraintLayout root into an object with typed, non-null fields for
 * seven children: an icon, a text input with its TextInputLayout, a nested layout, a title, a
 * submit button and a footer text. The inflate overloads create the tree from
 * LayoutIds.textInputForm and pass it to bind. bind checks each id in a fixed order and builds the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException that names
 * the missing resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.TextInputEditText;

public final class TextInputFormBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView footerText;

  private TextInputFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextInputEditText inputText, @NonNull TextInputLayout inputLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull MaterialButton submitButton, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.icon = icon;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes are not turned into LayoutParams, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching, because LayoutInflater with true returns the
    // parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(LayoutIds.textInputForm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputFormBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // The first id that is not found is the one reported: if firstInput and bottomText are both
    // absent, only firstInput is named.
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.firstInput;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ViewIds.firstInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The footerText field is filled from the view with id bottomText.
      id = ViewIds.bottomText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Casting the root here means a root of another type fails with ClassCastException only
      // after all seven children are found.
      return new TextInputFormBinding((ConstraintLayout) rootView, icon, inputText, inputLayout,
          contentLayout, titleText, submitButton, footerText);
    }
    // The id held when the block was left becomes a package:type/entry name through
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

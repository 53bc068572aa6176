/*
 * Turns a view tree with a ConstraintLayout root into an object with typed, non-null fields for
 * seven children: an icon, a nested layout, a title, a text input with its TextInputLayout, a hint
 * text and a submit button. The inflate overloads create the tree from LayoutIds.textInputCard and
 * pass it to bind. bind looks up the ids in a fixed order and builds the binding only when all of
 * them are present. Otherwise it throws a NullPointerException that names the first missing id.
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

public final class TextInputCardBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns the view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialButton submitButton;

  private TextInputCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextInputEditText inputText, @NonNull TextInputLayout inputLayout,
      @NonNull TextView hintText, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.hintText = hintText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's layout_ attributes are not turned into LayoutParams,
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because, with true, LayoutInflater returns the parent instead of the
    // new view; the manual addView below does the attaching.
    View root = inflater.inflate(LayoutIds.textInputCard, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // The first missing id ends the block: with both secondInput and submitButton absent, only
    // secondInput is reported.
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // inputText is found by the secondInput id and inputLayout by the secondInputLayout id.
      id = ViewIds.secondInput;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ViewIds.secondInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root type fails with ClassCastException once all
      // seven lookups pass.
      return new TextInputCardBinding((ConstraintLayout) rootView, icon, contentLayout, titleText,
          inputText, inputLayout, hintText, submitButton);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

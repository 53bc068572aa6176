/*
 * Turns a view tree with a ConstraintLayout root into an object with typed, non-null fields for
 * twelve children: an icon, two text inputs each with a TextInputLayout, a confirm button, a
 * nested layout, four text views, a Group and a footer. The inflate overloads create the tree from
 * LayoutIds.textInputGroup and pass it to bind. bind looks up each id in a fixed order and calls
 * the private constructor only when all of them are found. A missing child ends binding with a
 * NullPointerException that names its resource.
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
import com.google.android.material.textfield.TextInputLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.TextInputEditText;

public final class TextInputGroupBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextView errorText;

  /**
   * A ConstraintLayout Group references other views, so a visibility change on it is applied to
   * all of them together.
   */
  @NonNull
  public final Group detailGroup;

  @NonNull
  public final TextView footerText;

  private TextInputGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameLayout,
      @NonNull MaterialButton confirmButton, @NonNull ConstraintLayout formLayout,
      @NonNull TextView labelText, @NonNull TextInputEditText emailInput,
      @NonNull TextView helperText, @NonNull TextInputLayout emailLayout,
      @NonNull TextView errorText, @NonNull Group detailGroup, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.confirmButton = confirmButton;
    this.formLayout = formLayout;
    this.labelText = labelText;
    this.emailInput = emailInput;
    this.helperText = helperText;
    this.emailLayout = emailLayout;
    this.errorText = errorText;
    this.detailGroup = detailGroup;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, and the layout root's layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because, with true, LayoutInflater would return the parent and bind
    // would receive the wrong root; attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.textInputGroup, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputGroupBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Lookups stop at the first absent id: if firstInput and secondInput are both absent, only
    // firstInput is reported.
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // nameInput and nameLayout come from the firstInput and firstInputLayout ids, and emailInput
      // and emailLayout below come from secondInput and secondInputLayout.
      id = ViewIds.firstInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.firstInputLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.secondInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ViewIds.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ViewIds.secondInputLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // The errorText field holds the view with id hintText.
      id = ViewIds.hintText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ViewIds.detailGroup;
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = ViewIds.bottomText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a ConstraintLayout fails with
      // ClassCastException once all twelve lookups pass.
      return new TextInputGroupBinding((ConstraintLayout) rootView, icon, nameInput, nameLayout,
          confirmButton, formLayout, labelText, emailInput, helperText, emailLayout, errorText,
          detailGroup, footerText);
    }
    // getResourceName expands the failing id into its package:type/entry form, which the message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

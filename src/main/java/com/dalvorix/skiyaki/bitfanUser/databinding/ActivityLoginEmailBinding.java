/*
 * Finds eight required child views of a LinearLayout root by id (two EditTexts, a TextView, a
 * LinearLayout and four buttons) and exposes them as final fields. bind throws through missing at
 * the first one that is absent, so the screen never gets a partly bound layout.
 */
package com.dalvorix.skiyaki.bitfanUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.google.android.material.button.MaterialButton;

/** View binding of activity_login_email.xml, the log-in-by-email screen. */
public final class ActivityLoginEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final MaterialButton emailLoginButton;

  @NonNull
  public final LinearLayout loginOnlyView;

  @NonNull
  public final MaterialButton passwordForgetButton;

  @NonNull
  public final MaterialButton mailActivateButton;

  /**
   * Private, so bind is the only way to build an instance, after every lookup has succeeded.
   */
  private ActivityLoginEmailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull EditText email, @NonNull EditText password, @NonNull TextView passwordHint, @NonNull MaterialButton emailLoginButton, @NonNull LinearLayout loginOnlyView, @NonNull MaterialButton passwordForgetButton, @NonNull MaterialButton mailActivateButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.email = email;
    this.password = password;
    this.passwordHint = passwordHint;
    this.emailLoginButton = emailLoginButton;
    this.loginOnlyView = loginOnlyView;
    this.passwordForgetButton = passwordForgetButton;
    this.mailActivateButton = mailActivateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the inflated root instead of parent, which bind needs;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEmailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so that missing names the view that was not found.
    int id;
    id = R.id.back_button;
    // findChildViewById searches the root's descendants, not the root itself, and returns null
    // when none carries the id.
    MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.email;
    EditText email = ViewBindings.findChildViewById(rootView, id);
    if (email == null) {
      throw missing(rootView, id);
    }
    id = R.id.password;
    // A view with this id but another type fails with ClassCastException rather than with the
    // missing-view error.
    EditText password = ViewBindings.findChildViewById(rootView, id);
    if (password == null) {
      throw missing(rootView, id);
    }
    id = R.id.password_hint;
    TextView passwordHint = ViewBindings.findChildViewById(rootView, id);
    if (passwordHint == null) {
      throw missing(rootView, id);
    }
    id = R.id.email_login_button;
    MaterialButton emailLoginButton = ViewBindings.findChildViewById(rootView, id);
    if (emailLoginButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.login_only_view;
    LinearLayout loginOnlyView = ViewBindings.findChildViewById(rootView, id);
    if (loginOnlyView == null) {
      throw missing(rootView, id);
    }
    id = R.id.password_forget_button;
    MaterialButton passwordForgetButton = ViewBindings.findChildViewById(rootView, id);
    if (passwordForgetButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.mail_activate_button;
    MaterialButton mailActivateButton = ViewBindings.findChildViewById(rootView, id);
    if (mailActivateButton == null) {
      throw missing(rootView, id);
    }
    // Reached only once all eight views exist; the root must be a LinearLayout for the cast.
    return new ActivityLoginEmailBinding((LinearLayout) rootView, backButton, email, password, passwordHint, emailLoginButton, loginOnlyView, passwordForgetButton, mailActivateButton);
  }

  /**
   * Returns the exception for bind to throw; its message appends getResourceName's
   * package:type/name form of the id.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

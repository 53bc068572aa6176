/*
 * Maps the activity_sign_up layout onto typed references to its terms TextView and its four
 * MaterialButtons. Callers get an instance from inflate, which creates the views and passes the
 * root to bind, or call bind directly on a tree already inflated. bind fails fast if any of the
 * five ids is absent under the root, and getRoot exposes the top LinearLayout.
 */
package com.dalvorix.skiyaki.bitfanUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.google.android.material.button.MaterialButton;

/** View binding of activity_sign_up.xml, the sign-up entry screen (email, X, Facebook; terms; log-in). */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView termButton;

  @NonNull
  public final MaterialButton emailSignUpButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton xLoginButton;

  @NonNull
  public final MaterialButton facebookLoginButton;

  private ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull TextView termButton, @NonNull MaterialButton emailSignUpButton, @NonNull MaterialButton loginButton, @NonNull MaterialButton xLoginButton, @NonNull MaterialButton facebookLoginButton) {
    this.rootView = rootView;
    this.termButton = termButton;
    this.emailSignUpButton = emailSignUpButton;
    this.loginButton = loginButton;
    this.xLoginButton = xLoginButton;
    this.facebookLoginButton = facebookLoginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, so bind always
    // receives the tree it expects; the optional addView afterwards requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // The same id variable serves each lookup, so whichever lookup comes back null decides the id
    // named in the exception; term_button is checked first, facebook_login_button last.
    int id;
    id = R.id.term_button;
    TextView termButton = ViewBindings.findChildViewById(rootView, id);
    if (termButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.email_sign_up_button;
    MaterialButton emailSignUpButton = ViewBindings.findChildViewById(rootView, id);
    if (emailSignUpButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.login_button;
    MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
    if (loginButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.x_login_button;
    MaterialButton xLoginButton = ViewBindings.findChildViewById(rootView, id);
    if (xLoginButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.facebook_login_button;
    MaterialButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
    if (facebookLoginButton == null) {
      throw missing(rootView, id);
    }
    // The root must be a LinearLayout or this cast throws.
    return new ActivitySignUpBinding((LinearLayout) rootView, termButton, emailSignUpButton, loginButton, xLoginButton, facebookLoginButton);
  }

  /**
   * getResourceName turns the numeric id back into its package:id/entry name for the message.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

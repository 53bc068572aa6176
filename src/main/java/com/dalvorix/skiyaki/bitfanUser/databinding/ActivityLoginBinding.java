/*
 * Finds eight required child views of a LinearLayout root by id, two layouts and six buttons, and
 * exposes them as final fields. bind checks them in a fixed order and, through missing, throws at
 * the first one that is absent, so a layout lacking any of them fails as soon as it is bound.
 */
package com.dalvorix.skiyaki.bitfanUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.google.android.material.button.MaterialButton;

/** View binding of activity_login.xml, the log-in entry screen (email, X, Facebook; sign-up and bitfan ID for a first log-in). */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialButton emailLoginButton;

  @NonNull
  public final MaterialButton xLoginButton;

  @NonNull
  public final MaterialButton facebookLoginButton;

  @NonNull
  public final LinearLayout itemGroup;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final MaterialButton bitfanIdButton;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull LinearLayout contentLayout, @NonNull MaterialButton emailLoginButton, @NonNull MaterialButton xLoginButton, @NonNull MaterialButton facebookLoginButton, @NonNull LinearLayout itemGroup, @NonNull MaterialButton signUpButton, @NonNull MaterialButton bitfanIdButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.emailLoginButton = emailLoginButton;
    this.xLoginButton = xLoginButton;
    this.facebookLoginButton = facebookLoginButton;
    this.itemGroup = itemGroup;
    this.signUpButton = signUpButton;
    this.bitfanIdButton = bitfanIdButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which
    // bind needs; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so missing names the view that failed.
    int id;
    id = R.id.back_button;
    // findChildViewById searches the root's descendants, not the root itself, and returns null
    // when none has the id.
    MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.content_layout;
    // A view with this id but another type fails here with ClassCastException rather than with the
    // missing-view error.
    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.email_login_button;
    MaterialButton emailLoginButton = ViewBindings.findChildViewById(rootView, id);
    if (emailLoginButton == null) {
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
    id = R.id.item_group;
    LinearLayout itemGroup = ViewBindings.findChildViewById(rootView, id);
    if (itemGroup == null) {
      throw missing(rootView, id);
    }
    id = R.id.sign_up_button;
    MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
    if (signUpButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.bitfan_id_button;
    MaterialButton bitfanIdButton = ViewBindings.findChildViewById(rootView, id);
    if (bitfanIdButton == null) {
      throw missing(rootView, id);
    }
    // Reached only when all eight views were found; the root itself must be a LinearLayout for the
    // cast.
    return new ActivityLoginBinding((LinearLayout) rootView, backButton, contentLayout, emailLoginButton, xLoginButton, facebookLoginButton, itemGroup, signUpButton, bitfanIdButton);
  }

  /**
   * Returns the exception for the caller to throw; the message appends getResourceName's
   * package:type/name form of the missing id.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Turns the activity_reset_password layout into typed view references. inflate builds the tree and
 * hands its root to bind. bind looks up each required child by id and throws if one is absent, and
 * the private constructor only stores what bind found. The screen then reads the two password
 * EditTexts, their TextView hints and the back and save buttons from the public fields, and
 * getRoot gives the LinearLayout at the top of the tree.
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

/** View binding of activity_reset_password.xml, the screen that sets a new password from a reset link. */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final EditText passwordNew;

  @NonNull
  public final TextView passwordNewHint;

  @NonNull
  public final EditText passwordConfirm;

  @NonNull
  public final TextView passwordConfirmHint;

  @NonNull
  public final MaterialButton saveButton;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull EditText passwordNew, @NonNull TextView passwordNewHint, @NonNull EditText passwordConfirm, @NonNull TextView passwordConfirmHint, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.passwordNew = passwordNew;
    this.passwordNewHint = passwordNewHint;
    this.passwordConfirm = passwordConfirm;
    this.passwordConfirmHint = passwordConfirmHint;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root gets no layout params from a
   * container and stays unattached.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root (what bind
    // casts) instead of parent, while a given parent still supplies layout params; attaching is
    // then done by hand, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the error names the view that failed; lookups run in
    // field order and stop at the first missing one.
    int id;
    id = R.id.back_button;
    MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.password_new;
    EditText passwordNew = ViewBindings.findChildViewById(rootView, id);
    if (passwordNew == null) {
      throw missing(rootView, id);
    }
    id = R.id.password_new_hint;
    TextView passwordNewHint = ViewBindings.findChildViewById(rootView, id);
    if (passwordNewHint == null) {
      throw missing(rootView, id);
    }
    id = R.id.password_confirm;
    EditText passwordConfirm = ViewBindings.findChildViewById(rootView, id);
    if (passwordConfirm == null) {
      throw missing(rootView, id);
    }
    id = R.id.password_confirm_hint;
    TextView passwordConfirmHint = ViewBindings.findChildViewById(rootView, id);
    if (passwordConfirmHint == null) {
      throw missing(rootView, id);
    }
    id = R.id.save_button;
    MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
    if (saveButton == null) {
      throw missing(rootView, id);
    }
    // Throws ClassCastException if the layout's top view is not a LinearLayout.
    return new ActivityResetPasswordBinding((LinearLayout) rootView, backButton, passwordNew, passwordNewHint, passwordConfirm, passwordConfirmHint, saveButton);
  }

  /**
   * Only builds the exception for the caller to throw; the message carries the full resource name
   * in package:id/entry form.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

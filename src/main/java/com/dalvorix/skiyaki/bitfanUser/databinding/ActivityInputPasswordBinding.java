/*
 * Finds four required child views of a LinearLayout root by id and exposes them as final fields;
 * bind looks them up in order and, through missing, throws at the first one that is absent.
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

/** View binding of activity_input_password.xml, the screen that sets a new password from a reset link. */
public final class ActivityInputPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialButton sendButton;

  /**
   * Private, so the only way to get an instance is bind, once every view is found.
   */
  private ActivityInputPasswordBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull EditText password, @NonNull TextView hintText, @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.password = password;
    this.hintText = hintText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which
    // bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPasswordBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so missing reports the right view.
    int id;
    id = R.id.back_button;
    // findChildViewById looks only among the root's descendants and gives null when no view has
    // the id.
    MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.password;
    EditText password = ViewBindings.findChildViewById(rootView, id);
    if (password == null) {
      throw missing(rootView, id);
    }
    id = R.id.hint_text;
    TextView hintText = ViewBindings.findChildViewById(rootView, id);
    if (hintText == null) {
      throw missing(rootView, id);
    }
    id = R.id.send_button;
    MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
    if (sendButton == null) {
      throw missing(rootView, id);
    }
    // Reached only if all four lookups succeed; the root must be a LinearLayout for the cast.
    return new ActivityInputPasswordBinding((LinearLayout) rootView, backButton, password, hintText, sendButton);
  }

  /**
   * Builds the exception for the caller to throw; its message ends with getResourceName's
   * package:type/name form of the id.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

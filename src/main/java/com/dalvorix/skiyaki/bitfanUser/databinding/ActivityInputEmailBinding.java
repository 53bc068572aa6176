/*
 * Finds five required child views of a LinearLayout root by id and exposes them as final fields;
 * bind checks them in order and, through missing, throws at the first one that is absent.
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

/** View binding of activity_input_email.xml, the screen that mails a password reset link or the activation mail again. */
public final class ActivityInputEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final EditText email;

  @NonNull
  public final MaterialButton sendButton;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityInputEmailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull TextView titleText, @NonNull TextView footerText, @NonNull EditText email, @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.footerText = footerText;
    this.email = email;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which bind needs; attaching, when asked, happens right after.
    View root = inflater.inflate(R.layout.activity_input_email, parent, false);
    // With attachToParent true, a parent must be passed, since it receives the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputEmailBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception names the view looked up last.
    int id;
    id = R.id.back_button;
    // findChildViewById searches the root's descendants, not the root itself, and returns null
    // when none has the id.
    MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.title_text;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      throw missing(rootView, id);
    }
    id = R.id.footer_text;
    TextView footerText = ViewBindings.findChildViewById(rootView, id);
    if (footerText == null) {
      throw missing(rootView, id);
    }
    id = R.id.email;
    EditText email = ViewBindings.findChildViewById(rootView, id);
    if (email == null) {
      throw missing(rootView, id);
    }
    id = R.id.send_button;
    MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
    if (sendButton == null) {
      throw missing(rootView, id);
    }
    // The cast needs the layout's root to be a LinearLayout.
    return new ActivityInputEmailBinding((LinearLayout) rootView, backButton, titleText, footerText, email, sendButton);
  }

  /**
   * Returns the exception rather than throwing it, so callers write throw missing(...); the
   * message appends getResourceName's package:type/name form of the id.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

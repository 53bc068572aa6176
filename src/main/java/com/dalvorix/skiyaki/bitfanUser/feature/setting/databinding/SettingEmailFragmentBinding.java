/*
 * Binds setting_email_fragment.xml to typed fields: inflate() builds the tree, and bind() looks up
 * the back, input, clear and save views by id in that order, throwing on the first one missing.
 * The private constructor takes only views that were found, so every field is non-null.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * View binding of res/layout/setting_email_fragment.xml.
 */
public final class SettingEmailFragmentBinding implements ViewBinding {
  /**
   * bind() casts the root to LinearLayout; a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final EditText email;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button saveButton;

  private SettingEmailFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull EditText email, @NonNull Button closeButton, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.email = email;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.setting_email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingEmailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so after a break it names the view that was absent; for
    // example, a missing setting_email_clear means back and input were found.
    missingId: {
      id = R.id.setting_email_back;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.setting_email_input;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      id = R.id.setting_email_clear;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.setting_email_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      return new SettingEmailFragmentBinding((LinearLayout) rootView, backButton, email, closeButton, saveButton);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds setting_password_fragment.xml to typed fields for its back and save buttons and for three
 * password rows (current, new and confirm), each with an input, an eye button and a hint label.
 * bind() looks up the twelve views in layout order and leaves the labelled block at the first one
 * missing; only a full set reaches the private constructor.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * View binding of res/layout/setting_password_fragment.xml.
 */
public final class SettingPasswordFragmentBinding implements ViewBinding {
  /**
   * bind() casts the root to LinearLayout; a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout passwordCurrentGroup;

  @NonNull
  public final EditText passwordCurrent;

  @NonNull
  public final Button passwordCurrentEye;

  /**
   * Bound to setting_password_current_hint; the ordinal label names do not follow the rows, since
   * fifthLabel is the new-password hint and firstLabel the confirm hint.
   */
  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final EditText passwordNew;

  @NonNull
  public final Button passwordNewEye;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final EditText passwordConfirm;

  @NonNull
  public final Button passwordConfirmEye;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final Button saveButton;

  /**
   * Takes the views in lookup order; the root and all twelve views must be non-null, which bind()
   * ensures before calling.
   */
  private SettingPasswordFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull LinearLayout passwordCurrentGroup, @NonNull EditText passwordCurrent, @NonNull Button passwordCurrentEye, @NonNull TextView fourthLabel, @NonNull EditText passwordNew, @NonNull Button passwordNewEye, @NonNull TextView fifthLabel, @NonNull EditText passwordConfirm, @NonNull Button passwordConfirmEye, @NonNull TextView firstLabel, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.passwordCurrentGroup = passwordCurrentGroup;
    this.passwordCurrent = passwordCurrent;
    this.passwordCurrentEye = passwordCurrentEye;
    this.fourthLabel = fourthLabel;
    this.passwordNew = passwordNew;
    this.passwordNewEye = passwordNewEye;
    this.fifthLabel = fifthLabel;
    this.passwordConfirm = passwordConfirm;
    this.passwordConfirmEye = passwordConfirmEye;
    this.firstLabel = firstLabel;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters; the view is
    // added afterwards when asked, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.setting_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so the id left after a break is the missing one; for
    // example, if setting_password_new_eye is absent, the six views before it were found and the
    // message names it.
    missingId: {
      id = R.id.setting_password_back;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.setting_password_current_group;
      LinearLayout passwordCurrentGroup = ViewBindings.findChildViewById(rootView, id);
      if (passwordCurrentGroup == null) {
        break missingId;
      }
      id = R.id.setting_password_current;
      EditText passwordCurrent = ViewBindings.findChildViewById(rootView, id);
      if (passwordCurrent == null) {
        break missingId;
      }
      id = R.id.setting_password_current_eye;
      Button passwordCurrentEye = ViewBindings.findChildViewById(rootView, id);
      if (passwordCurrentEye == null) {
        break missingId;
      }
      id = R.id.setting_password_current_hint;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }
      id = R.id.setting_password_new;
      EditText passwordNew = ViewBindings.findChildViewById(rootView, id);
      if (passwordNew == null) {
        break missingId;
      }
      id = R.id.setting_password_new_eye;
      Button passwordNewEye = ViewBindings.findChildViewById(rootView, id);
      if (passwordNewEye == null) {
        break missingId;
      }
      id = R.id.setting_password_new_hint;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }
      id = R.id.setting_password_confirm;
      EditText passwordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirm == null) {
        break missingId;
      }
      id = R.id.setting_password_confirm_eye;
      Button passwordConfirmEye = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmEye == null) {
        break missingId;
      }
      id = R.id.setting_password_confirm_hint;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }
      id = R.id.setting_password_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      // Reached only after all twelve lookups succeed, matching the @NonNull fields.
      return new SettingPasswordFragmentBinding((LinearLayout) rootView, backButton, passwordCurrentGroup, passwordCurrent, passwordCurrentEye, fourthLabel, passwordNew, passwordNewEye, fifthLabel, passwordConfirm, passwordConfirmEye, firstLabel, saveButton);
    }
    // getResourceName gives the package:type/name form of the id; it throws
    // Resources.NotFoundException for an id the resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

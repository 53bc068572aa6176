/*
 * Holds the settings top layout's back button and list under a LinearLayout root. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order and returns a
 * binding only when all of them are found; otherwise it throws with the missing view's resource
 * name, so a partial binding never exists.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * View binding of res/layout/setting_top_fragment.xml.
 */
public final class SettingTopFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button headerBack;

  @NonNull
  public final RecyclerView list;

  private SettingTopFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button headerBack, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTopFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached and then added by hand when attachToParent is true, so
    // bind always gets the inflated root; attachToParent true needs a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.setting_top_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTopFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out while id still holds the id that was not
    // found. The code after the block turns that id into the error message.
    missingId: {
      id = R.id.setting_top_header_back;
      Button headerBack = ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }
      id = R.id.setting_top_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // This cast holds only while the layout's root element is a LinearLayout.
      return new SettingTopFragmentBinding((LinearLayout) rootView, headerBack, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

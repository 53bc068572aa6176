/*
 * Gives typed access to fragment_notice_all: a TabLayout and a FrameLayout under a LinearLayout
 * root. inflate builds the views and calls bind, which fetches both children by id or throws.
 */
package com.dalvorix.skiyaki.bitfanUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of res/layout/fragment_notice_all.xml.
 */
public final class FragmentNoticeAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final FrameLayout container;

  private FragmentNoticeAllBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater keeps the layout root as its return value because attach is false; addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notice_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeAllBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of the labeled block, skipping the return, so control reaches
    // the throw with id set to the lookup that failed.
    missingId: {
      id = R.id.notice_all_tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.notice_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a LinearLayout; other root types fail the cast.
      return new FragmentNoticeAllBinding((LinearLayout) rootView, tabs, container);
    }
    // getResourceName yields the full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

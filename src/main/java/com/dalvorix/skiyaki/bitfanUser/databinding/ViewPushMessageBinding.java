/*
 * Gives typed access to view_push_message: a subtitle and a title TextView under a
 * ConstraintLayout root. Only the three-argument inflate exists, so callers always state the
 * parent and whether to attach, and bind then checks subtitle before title.
 */
package com.dalvorix.skiyaki.bitfanUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;

/** View binding of view_push_message.xml, the in-app push banner that PushNotifier slides in: its two lines of text. */
public final class ViewPushMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewPushMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches and so returns this layout's root; parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.view_push_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushMessageBinding bind(@NonNull View rootView) {
    int id = R.id.subtitle;
    TextView subtitle = ViewBindings.findChildViewById(rootView, id);
    // If subtitle is missing, title is never looked up and the error names subtitle.
    if (subtitle != null) {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ViewPushMessageBinding((ConstraintLayout) rootView, subtitle, title);
      }
    }
    // Reached only when one of the two lookups returned null; id holds that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

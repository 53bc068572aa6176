package app.binding3;

import app.article3.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a small layout that has one text view under a ConstraintLayout root.
 * LordeRioListBinding uses it for both page text items.
 */
public final class PageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView;

  private PageTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Offers no inflate method, so it is only bound to views that already exist, such as the
   * included items found by LordeRioListBinding.
   */
  @NonNull
  public static PageTextBinding bind(@NonNull View rootView) {
    int id = ResourceIds.textView;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with a ClassCastException if the root passed in is not a ConstraintLayout.
    return new PageTextBinding((ConstraintLayout) rootView, textView);
  }
}

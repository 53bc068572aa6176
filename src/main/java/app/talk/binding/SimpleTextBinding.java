/*
 * Binds a layout whose root is itself the container: bind casts the given root to ConstraintLayout
 * and stores it twice, as the private root and as container, then looks up one text child and
 * throws a NullPointerException naming its resource if it is absent.
 */
package app.talk.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.galvatro.GalvaTroViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView noticeText;

  private SimpleTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.container = container;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the root is not a ConstraintLayout; container
    // and getRoot then return the same object.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id = GalvaTroViewIds.noticeText;
    TextView noticeText = ViewBindings.findChildViewById(rootView, id);
    if (noticeText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SimpleTextBinding((ConstraintLayout) rootView, container, noticeText);
  }
}

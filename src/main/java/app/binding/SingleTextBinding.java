/*
 * Wraps a `ConstraintLayout` root with a single required `TextView` found under
 * `ViewIds.labelText`. `bind` throws a `NullPointerException` naming that ID when the view is
 * absent.
 */
package app.binding;

import app.groupchat.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  private SingleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Only reached when `labelText` was found. The cast throws `ClassCastException` if the root
      // is not a `ConstraintLayout`.
      return new SingleTextBinding((ConstraintLayout) rootView, labelText);
    }
    // `id` can only hold `ViewIds.labelText` here, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

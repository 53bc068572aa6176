/*
 * Wraps a layout whose ConstraintLayout root holds one Chip and gives typed access to both. The
 * inflate overloads build the view tree from LayoutIds.chip and pass its root to bind. bind looks
 * up the chip under that root and creates the binding, and it can also be called alone on a view
 * that already exists.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Chip chip;

  private ChipBinding(@NonNull ConstraintLayout rootLayout, @NonNull Chip chip) {
    this.rootLayout = rootLayout;
    this.chip = chip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.chip, parent, false);
    // Inflating with false leaves attaching to this step, which runs only when asked, so
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipBinding bind(@NonNull View rootView) {
    int id = ResourceIds.chip;
    Chip chip = ViewBindings.findChildViewById(rootView, id);
    if (chip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the root to be a ConstraintLayout, and the search below it found the chip.
    return new ChipBinding((ConstraintLayout) rootView, chip);
  }
}

/*
 * Binds a LinearLayout row that holds one Chip, resolved from Ids.viewComment. inflate builds it
 * from LayoutIds.chipRow and passes the root to bind, which needs no labeled block because only
 * one lookup can fail.
 */
package app.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;

import app.common.res.Ids;
import app.common.res.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip viewComment;

  private ChipRowBinding(@NonNull LinearLayout rootView, @NonNull Chip viewComment) {
    this.rootView = rootView;
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent here only provides layout params; attaching happens below, and a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(LayoutIds.chipRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipRowBinding bind(@NonNull View rootView) {
    int id = Ids.viewComment;
    Chip viewComment = ViewBindings.findChildViewById(rootView, id);
    if (viewComment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout, unlike the ConstraintLayout roots of the
    // other bindings in this package.
    return new ChipRowBinding((LinearLayout) rootView, viewComment);
  }
}

/*
 * Binds a loading layout whose ConstraintLayout root holds one ProgressBar. inflate builds it from
 * LayoutIds.loading and calls bind, which makes its single lookup and throws naming the id if it
 * fails.
 */
package app.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.res.Ids;
import app.common.res.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar9;

  private LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar9) {
    this.rootView = rootView;
    this.progressBar9 = progressBar9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and passed to bind;
    // addView below attaches it when asked.
    View root = inflater.inflate(LayoutIds.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id = Ids.progressBar9;
    ProgressBar progressBar9 = ViewBindings.findChildViewById(rootView, id);
    if (progressBar9 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
    return new LoadingBinding((ConstraintLayout) rootView, progressBar9);
  }
}

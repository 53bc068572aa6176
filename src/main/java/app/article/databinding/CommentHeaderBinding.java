package app.article.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included comment header (comment_header). Its callers only include it and hold it,
 * so it binds the root alone; the caller inflates the layout.
 */
public final class CommentHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommentHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentHeaderBinding bind(@NonNull View rootView) {
    return new CommentHeaderBinding(rootView);
  }
}

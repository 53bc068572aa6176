/*
 * Looks up the header's nine child views by id in a fixed order and keeps them as typed fields. It
 * fails at once when any of them is absent, so a binding never holds a null view.
 */
package app.article.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Binding of the included comment header (comment_header): a row of up to five user icons with separators.
 * The caller inflates the layout (it is included) and binds its root.
 */
public final class CommentHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull
  public final UrlImageView icon1;
  @NonNull
  public final ImageView iconSeparator1;
  @NonNull
  public final UrlImageView icon2;
  @NonNull
  public final ImageView iconSeparator2;
  @NonNull
  public final UrlImageView icon3;
  @NonNull
  public final ImageView iconSeparator3;
  @NonNull
  public final UrlImageView icon4;
  @NonNull
  public final ImageView iconSeparator4;
  @NonNull
  public final UrlImageView icon5;

  /**
   * views must hold the nine views in the order of the ids in bind, with icons at even indexes and
   * separators at odd ones. Reordering one list without the other casts a view to the wrong type.
   */
  private CommentHeaderBinding(@NonNull View rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.icon1 = (UrlImageView) views[0];
    this.iconSeparator1 = (ImageView) views[1];
    this.icon2 = (UrlImageView) views[2];
    this.iconSeparator2 = (ImageView) views[3];
    this.icon3 = (UrlImageView) views[4];
    this.iconSeparator3 = (ImageView) views[5];
    this.icon4 = (UrlImageView) views[6];
    this.iconSeparator4 = (ImageView) views[7];
    this.icon5 = (UrlImageView) views[8];
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentHeaderBinding bind(@NonNull View rootView) {
    // Icons and separators alternate, so there are five icons and four separators.
    int[] ids = { R.id.icon1, R.id.iconSeparator1, R.id.icon2, R.id.iconSeparator2, R.id.icon3, R.id.iconSeparator3, R.id.icon4, R.id.iconSeparator4, R.id.icon5 };
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first missing id ends the loop, and the exception carries its resource name, so a
      // layout that drops a view fails here rather than later.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new CommentHeaderBinding(rootView, views);
  }
}

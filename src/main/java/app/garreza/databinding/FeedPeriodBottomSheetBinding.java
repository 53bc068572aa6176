/*
 * Binds the feed period sheet's layout to typed fields. The inflate methods build the view tree
 * and pass its root to bind. bind looks up the close button, tab layout and container by id, and
 * throws if any of them is absent. The root LinearLayout is kept twice: once as the private root
 * that getRoot returns, and once as the public heightView. Callers then reach the views through
 * these fields instead of searching by id again.
 */
package app.garreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of res/layout/feed_period_bottom_sheet.xml.
 */
public final class FeedPeriodBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout heightView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout container;

  private FeedPeriodBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout heightView, @NonNull ImageButton closeButton, @NonNull TabLayout tabLayout, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.heightView = heightView;
    this.closeButton = closeButton;
    this.tabLayout = tabLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedPeriodBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes are not turned into layout params, so the
    // view gets defaults when it is added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedPeriodBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, never the parent, so bind always
    // receives the sheet's LinearLayout. The view is attached only by the addView call below.
    View root = inflater.inflate(R.layout.feed_period_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedPeriodBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id at the
    // first view not found, and the error names that view. For example, a layout with closeButton
    // but without tabLayout throws naming tabLayout, and container is never searched.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check and passed both as the root and as
      // heightView.
      return new FeedPeriodBottomSheetBinding((LinearLayout) rootView, (LinearLayout) rootView, closeButton, tabLayout, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

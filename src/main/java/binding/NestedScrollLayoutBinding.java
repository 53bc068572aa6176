/*
 * Wraps a view tree that already exists and has a ConstraintLayout root, and exposes that root, a
 * NestedScrollView and six other descendants as typed fields. Instances come only from bind; there
 * is no inflate here, so the caller must first create the view. bind looks up ids in a fixed order
 * and throws a NullPointerException that names the first missing one.
 */
package binding;

import app.auth.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NestedScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bodyLayout is the same object as rootView, because bind stores the cast root in both.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  private NestedScrollLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyLayout, @NonNull ImageView icon,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView titleText, @NonNull ConstraintLayout footerLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedScrollLayoutBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when a child is also missing.
    ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first absent id: if scrollIcon and scrollView are both missing, only
      // scrollIcon is named.
      id = ViewIds.scrollIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      // The headerLayout field is filled from the containerLayout id, while contentLayout above
      // uses the contentLayout id, so the two fields hold different views.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.bottomText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root passed the same cast above, so this second cast cannot fail.
      return new NestedScrollLayoutBinding((ConstraintLayout) rootView, bodyLayout, icon,
          contentLayout, headerLayout, titleText, footerLayout, scrollView, subtitleText);
    }
    // The message gives the package:type/entry name of the id that was being looked up when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

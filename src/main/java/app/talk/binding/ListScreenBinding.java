/*
 * Gives typed access to the views of the list_screen layout: a header image, a content
 * ConstraintLayout, a RecyclerView, an empty-state image, an MSpinner and a SwipeRefreshLayout.
 * The one-argument inflate forwards to the three-argument form with no parent, and both end in
 * bind. bind returns the binding only if all six children are found; otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout.
 */
package app.talk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final MSpinner spinner;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerImage,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView emptyImage, @NonNull MSpinner spinner,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyImage = emptyImage;
    this.spinner = spinner;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root to a container, and the root
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.galvatro.LayoutIds.list_screen, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so a call with a null parent and attachToParent true fails here with
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // When more than one view is absent, only the earliest in this order is reported.
      id = app.galvatro.GalvaTroViewIds.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.content_layout;
      // contentLayout must be a ConstraintLayout below the root; it is a separate view from
      // rootView itself.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.spinner;
      // spinner must be an MSpinner; a view of another class with this id fails with a
      // ClassCastException, not the missing-view error.
      MSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Only reached when all six lookups returned a view.
      return new ListScreenBinding((ConstraintLayout) rootView, headerImage, contentLayout,
          recyclerView, emptyImage, spinner, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the eleven child views of LayoutIds.list_refresh: a list, a swipe-to-refresh container, an
 * empty-state group and an error-state group, plus two buttons. Only the three-argument inflate
 * exists, so callers always choose the parent and whether to attach. bind checks the ids in a
 * fixed order. It either returns a binding with every field set or throws a NullPointerException
 * naming the first id it could not find.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MRecyclerView;

/**
 * Instances only come from bind through the private constructor, so no public field is ever null.
 */
public final class ListRefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * retryButton and reloadButton are separate MaterialButtons read from their own ids; both must
   * exist.
   */
  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MRecyclerView listView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final MaterialButton reloadButton;

  /**
   * Looked up last, so if both it and an earlier view are absent, the earlier id is the one
   * reported.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ListRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton retryButton, @NonNull MRecyclerView listView,
      @NonNull ImageView emptyImage, @NonNull ConstraintLayout emptyLayout,
      @NonNull TextView emptyTitle, @NonNull TextView emptyMessage, @NonNull ImageView errorImage,
      @NonNull ConstraintLayout errorLayout, @NonNull TextView errorText,
      @NonNull MaterialButton reloadButton, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.listView = listView;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyTitle = emptyTitle;
    this.emptyMessage = emptyMessage;
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.reloadButton = reloadButton;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root rather than parent;
    // parent only contributes layout params unless attachToParent adds the root below.
    View root = inflater.inflate(LayoutIds.list_refresh, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return ListRefreshBinding.bind(root);
  }

  @NonNull
  public static ListRefreshBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each step sets id and then breaks out on null, so after the block id is exactly the first
    // failing id; the code after the block is reached only through a break, because the last step
    // returns.
    missingId: {
      id = ResourceIds.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ResourceIds.listView;
      // The generic result is cast to MRecyclerView at this assignment, so a view of another class
      // throws ClassCastException here rather than breaking out.
      MRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResourceIds.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = ResourceIds.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ResourceIds.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = ResourceIds.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = ResourceIds.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = ResourceIds.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = ResourceIds.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.reloadButton;
      MaterialButton reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = ResourceIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the list_refresh root element to be a ConstraintLayout.
      return new ListRefreshBinding((ConstraintLayout) rootView, retryButton, listView, emptyImage,
          emptyLayout, emptyTitle, emptyMessage, errorImage, errorLayout, errorText, reloadButton,
          refreshLayout);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

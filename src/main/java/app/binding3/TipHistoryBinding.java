/*
 * Binds res/layout/tip_history.xml: inflate creates the view tree and bind resolves seven named
 * descendants, from the back button to the empty-list text, into final fields. The instance exists
 * only once every lookup succeeds; otherwise bind throws with the first missing id's resource
 * name. Callers then read the children through the fields instead of calling findViewById.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * View binding of res/layout/tip_history.xml.
 */
public final class TipHistoryBinding implements ViewBinding {
  /**
   * Reached through getRoot(); its type matches the cast that bind applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout rankingLayout;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final FrameLayout listLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Only the reference is held here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noDataText;

  private TipHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull LinearLayout rankingLayout, @NonNull TextView totalCount, @NonNull FrameLayout listLayout, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView list, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.rankingLayout = rankingLayout;
    this.totalCount = totalCount;
    this.listLayout = listLayout;
    this.swipeRefresh = swipeRefresh;
    this.list = list;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root's layout_ attributes are not turned into LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the root's layout_ attributes become LayoutParams for
    // that parent while the root itself, not the parent, is returned.
    View root = inflater.inflate(R.layout.tip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipHistoryBinding bind(@NonNull View rootView) {
    // Lookups run in field order and each sets id first, so the error reports the earliest missing
    // view; if both total_count and list are absent, the message names total_count.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ranking_layout;
      LinearLayout rankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingLayout == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.list_layout;
      FrameLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // LinearLayout.
      return new TipHistoryBinding((LinearLayout) rootView, backButton, rankingLayout, totalCount, listLayout, swipeRefresh, list, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds tip_user_history, a LinearLayout screen with a back ImageButton, title, thumbnail, user
 * name, a FrameLayout list area, a SwipeRefreshLayout, a RecyclerView and a no-data text. bind
 * looks up all eight below the root in one pass, fails on the first missing one with its resource
 * name, and only then builds the binding; inflate just creates the tree and calls bind. The fields
 * are final, so the binding keeps the views found at bind time.
 */
package databinding;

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
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * View binding of res/layout/tip_user_history.xml.
 */
public final class TipUserHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  /**
   * thumbnail must be a UrlImageView in the layout, since the lookup result is assigned to that
   * type.
   */
  @NonNull
  public final UrlImageView thumbnail;

  @NonNull
  public final TextView userNameText;

  /**
   * listLayout, swipeRefresh and list are separate required fields; findChildViewById searches
   * each child's subtree, so any nesting among them in the layout still binds.
   */
  @NonNull
  public final FrameLayout listLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView list;

  /**
   * Required even when the list has data: its absence throws like any other view's.
   */
  @NonNull
  public final TextView noDataText;

  private TipUserHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull TextView titleText, @NonNull UrlImageView thumbnail, @NonNull TextView userNameText, @NonNull FrameLayout listLayout, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView list, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.userNameText = userNameText;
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
  public static TipUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipUserHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tip_user_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipUserHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, from back_button, title_text and thumbnail through
    // user_name_text, list_layout, swipe_refresh and list to no_data_text; the first null breaks
    // out with id naming it.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      UrlImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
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

      // The root cast requires a LinearLayout; getRoot returns it with that type.
      return new TipUserHistoryBinding((LinearLayout) rootView, backButton, titleText, thumbnail, userNameText, listLayout, swipeRefresh, list, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

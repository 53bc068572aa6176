/*
 * Binds follower_list.xml's views by id. inflate inflates the layout detached and attaches it only
 * when asked, then bind finds each required child or fails, naming the id it could not find. The
 * root view serves twice, as rootView and as heightView.
 */
package app.garreza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * View binding of res/layout/follower_list.xml.
 */
public final class FollowerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root LinearLayout itself, not a child; bind passes rootView for both fields.
   */
  @NonNull
  public final LinearLayout heightView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final TextView noDataText;

  private FollowerListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout heightView, @NonNull ImageButton closeButton, @NonNull RecyclerView userList, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.heightView = heightView;
    this.closeButton = closeButton;
    this.userList = userList;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so that bind sees the layout's own root, then added to
    // the parent by hand when asked.
    View root = inflater.inflate(R.layout.follower_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowerListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of the block names the first view
    // not found.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.userList;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      id = R.id.noDataText;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // The casts throw ClassCastException when the root is not a LinearLayout.
      return new FollowerListBinding((LinearLayout) rootView, (LinearLayout) rootView, closeButton, userList, noDataText);
    }
    // getResourceName gives the package:id/name form, so the message ends in id/userList when the
    // list is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one ranking row. bind looks up five views in layout order and builds the binding only if
 * all of them exist, throwing with the id of the first absent one; inflate creates the row from
 * its layout and then calls bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * View binding of res/layout/ranking_item.xml.
 */
public final class RankingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ranking;

  @NonNull
  public final UrlImageView userIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView courseBadge;

  @NonNull
  public final TextView points;

  private RankingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ranking, @NonNull UrlImageView userIcon, @NonNull TextView name, @NonNull ImageView courseBadge, @NonNull TextView points) {
    this.rootView = rootView;
    this.ranking = ranking;
    this.userIcon = userIcon;
    this.name = name;
    this.courseBadge = courseBadge;
    this.points = points;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent so the root gets matching LayoutParams, but not attached;
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break lands on the error path carrying the absent
    // view's id.
    missingId: {
      id = R.id.ranking;
      TextView ranking = ViewBindings.findChildViewById(rootView, id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.userIcon;
      UrlImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.courseBadge;
      ImageView courseBadge = ViewBindings.findChildViewById(rootView, id);
      if (courseBadge == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new RankingItemBinding((LinearLayout) rootView, ranking, userIcon, name, courseBadge, points);
    }
    // getResourceName gives the package-qualified name, such as package:id/points, so the message
    // shows exactly which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

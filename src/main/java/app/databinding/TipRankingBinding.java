/*
 * Binds the tip ranking page, a list and a no-data text inside a frame. inflate creates the layout
 * detached and attaches it on request, and bind requires both views, throwing with the id of the
 * first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * View binding of res/layout/tip_ranking.xml.
 */
public final class TipRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noDataText;

  private TipRankingBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.list = list;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: nothing is attached and no parent LayoutParams are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while not attaching gives the root LayoutParams from the parent but
    // leaves attaching to the caller's flag.
    View root = inflater.inflate(R.layout.tip_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipRankingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out carries the id of the missing view into the
    // exception below.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.noDataText;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a FrameLayout.
      return new TipRankingBinding((FrameLayout) rootView, list, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

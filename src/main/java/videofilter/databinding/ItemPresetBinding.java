/*
 * Holds the icon and title views of one inflated preset row, found by id inside the row's
 * LinearLayout root. bind is the only way to build one, and VideoFilterBottomSheetBinding calls it
 * once for each of its five preset rows.
 */
package videofilter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/** Binding of item_preset.xml: one preset of the video filter sheet, its icon and its name. */
public final class ItemPresetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemPresetBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresetBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress. If the icon is missing, the error names preset_icon;
    // if the icon is found but the title is not, it names preset_title.
    int id = R.id.preset_icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.preset_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        return new ItemPresetBinding((LinearLayout) rootView, icon, title);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the video filter sheet typed access to its views after one pass over the inflated layout.
 * inflate inflates video_filter_bottom_sheet and hands the root to bind. bind looks up every id of
 * IDS in order and stops at the first missing one. The private constructor then turns the found
 * views into fields by position. The five preset rows are included layouts, so each is wrapped in
 * its own ItemPresetBinding.
 */
package videofilter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * Binding of video_filter_bottom_sheet.xml: the presets row, the parameter list and the value
 * slider of one parameter, the reset button and the debug line.
 */
public final class VideoFilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemPresetBinding nonePreset;

  @NonNull
  public final ItemPresetBinding customPreset;

  @NonNull
  public final ItemPresetBinding naturalPreset;

  @NonNull
  public final ItemPresetBinding pinkPreset;

  @NonNull
  public final ItemPresetBinding whitePreset;

  @NonNull
  public final LinearLayout selectParameterLayout;

  @NonNull
  public final ImageView contrastButton;

  @NonNull
  public final ImageView lighteningButton;

  @NonNull
  public final ImageView smoothnessButton;

  @NonNull
  public final ImageView rednessButton;

  @NonNull
  public final ImageView sharpnessButton;

  @NonNull
  public final LinearLayout selectValueLayout;

  @NonNull
  public final ImageView parameterIcon;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView defaultButton;

  @NonNull
  public final TextView debugInfo;

  /**
   * views must be in IDS order. Indexes 0 to 4 are preset rows bound through
   * ItemPresetBinding.bind, which still throws if a row lacks its icon or title. Indexes 5 to 15
   * are cast to the field types, so reordering IDS without changing these lines throws
   * ClassCastException or fills the wrong field.
   */
  private VideoFilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.nonePreset = ItemPresetBinding.bind(views[0]);
    this.customPreset = ItemPresetBinding.bind(views[1]);
    this.naturalPreset = ItemPresetBinding.bind(views[2]);
    this.pinkPreset = ItemPresetBinding.bind(views[3]);
    this.whitePreset = ItemPresetBinding.bind(views[4]);
    this.selectParameterLayout = (LinearLayout) views[5];
    this.contrastButton = (ImageView) views[6];
    this.lighteningButton = (ImageView) views[7];
    this.smoothnessButton = (ImageView) views[8];
    this.rednessButton = (ImageView) views[9];
    this.sharpnessButton = (ImageView) views[10];
    this.selectValueLayout = (LinearLayout) views[11];
    this.parameterIcon = (ImageView) views[12];
    this.seekBar = (SeekBar) views[13];
    this.defaultButton = (ImageView) views[14];
    this.debugInfo = (TextView) views[15];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand. When attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.video_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order here is the contract with the constructor's indexes: sixteen entries, matching
   * views[0] to views[15].
   */
  private static final int[] IDS = {
      R.id.none_preset,
      R.id.custom_preset,
      R.id.natural_preset,
      R.id.pink_preset,
      R.id.white_preset,
      R.id.select_parameter_layout,
      R.id.contrast_button,
      R.id.lightening_button,
      R.id.smoothness_button,
      R.id.redness_button,
      R.id.sharpness_button,
      R.id.select_value_layout,
      R.id.parameter_icon,
      R.id.seek_bar,
      R.id.default_button,
      R.id.debug_info
  };

  @NonNull
  public static VideoFilterBottomSheetBinding bind(@NonNull View rootView) {
    // One slot per id, filled in the same order. If seek_bar were missing, slots 0 to 12 would be
    // filled and the loop would throw at i = 13, naming that id.
    View[] views = new View[IDS.length];
    for (int i = 0; i < IDS.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, IDS[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(IDS[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root itself is cast to LinearLayout, so a root of another type throws here even when
    // every child was found.
    return new VideoFilterBottomSheetBinding((LinearLayout) rootView, views);
  }
}

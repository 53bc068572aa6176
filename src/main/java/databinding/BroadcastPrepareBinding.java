/*
 * Holds the broadcast preparation screen's views: a full set of form controls for portrait, a
 * parallel set for landscape, and one restriction message, 57 views in all. bind walks the IDS
 * table, finds each view under the root and collects it into an array. The private constructor
 * then casts each array slot to its field's type by position. The two inflate methods feed bind.
 * setFilterEditing switches the form controls of both orientations at once, whichever one is on
 * screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of broadcast_prepare.xml: the prepare screen's portrait and landscape forms (both
 * inflated, one shown) and the restriction message over them.
 */
public final class BroadcastPrepareBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it receives to FrameLayout, so any other root class
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;
  /**
   * portraitLayout through portraitStartButtonCover fill array slots 0 to 27, the landscape fields
   * slots 28 to 55, and resumingRestrictActionMessage slot 56; the field order mirrors IDS.
   */
  @NonNull
  public final LinearLayout portraitLayout;
  @NonNull
  public final RelativeLayout portraitPreview;
  @NonNull
  public final UrlImageView portraitBackground;
  @NonNull
  public final ImageView portraitClose;
  @NonNull
  public final ImageView portraitCameraSwitch;
  @NonNull
  public final ImageView portraitFilter;
  @NonNull
  public final TabLayout portraitTypeTab;
  @NonNull
  public final View portraitTypeTabCover;
  @NonNull
  public final UrlImageView portraitThumbnail;
  @NonNull
  public final TextView portraitThumbnailPlaceholder;
  @NonNull
  public final ConstraintLayout portraitTitleLayout;
  @NonNull
  public final TextView portraitTitleTitle;
  @NonNull
  public final TextView portraitTitle;
  @NonNull
  public final TextView portraitTitleCount;
  @NonNull
  public final ConstraintLayout portraitDisclosureScopeLayout;
  @NonNull
  public final TextView portraitDisclosureScopeTitle;
  @NonNull
  public final TextView portraitDisclosureScope;
  @NonNull
  public final ConstraintLayout portraitScheduleLayout;
  @NonNull
  public final TextView portraitScheduleText;
  @NonNull
  public final ConstraintLayout portraitScheduleDateLayout;
  @NonNull
  public final MaterialButton portraitScheduleButton;
  @NonNull
  public final ConstraintLayout portraitDescriptionLayout;
  @NonNull
  public final ImageView portraitDescriptionIcon;
  @NonNull
  public final TextView portraitDescription;
  @NonNull
  public final ConstraintLayout portraitPlatformLayout;
  @NonNull
  public final TextView portraitPlatform;
  @NonNull
  public final MaterialButton portraitStartButton;
  @NonNull
  public final View portraitStartButtonCover;
  @NonNull
  public final LinearLayout landscapeLayout;
  @NonNull
  public final RelativeLayout landscapePreview;
  @NonNull
  public final UrlImageView landscapeBackground;
  @NonNull
  public final ImageView landscapeClose;
  @NonNull
  public final ImageView landscapeCameraSwitch;
  @NonNull
  public final ImageView landscapeFilter;
  @NonNull
  public final TabLayout landscapeTypeTab;
  @NonNull
  public final View landscapeTypeTabCover;
  @NonNull
  public final UrlImageView landscapeThumbnail;
  @NonNull
  public final TextView landscapeThumbnailPlaceholder;
  @NonNull
  public final ConstraintLayout landscapeTitleLayout;
  @NonNull
  public final TextView landscapeTitleTitle;
  @NonNull
  public final TextView landscapeTitle;
  @NonNull
  public final TextView landscapeTitleCount;
  @NonNull
  public final ConstraintLayout landscapeDisclosureScopeLayout;
  @NonNull
  public final TextView landscapeDisclosureScopeTitle;
  @NonNull
  public final TextView landscapeDisclosureScope;
  @NonNull
  public final ConstraintLayout landscapeScheduleLayout;
  @NonNull
  public final TextView landscapeScheduleText;
  @NonNull
  public final ConstraintLayout landscapeScheduleDateLayout;
  @NonNull
  public final MaterialButton landscapeScheduleButton;
  @NonNull
  public final ConstraintLayout landscapeDescriptionLayout;
  @NonNull
  public final ImageView landscapeDescriptionIcon;
  @NonNull
  public final TextView landscapeDescription;
  @NonNull
  public final ConstraintLayout landscapePlatformLayout;
  @NonNull
  public final TextView landscapePlatform;
  @NonNull
  public final MaterialButton landscapeStartButton;
  @NonNull
  public final View landscapeStartButtonCover;
  @NonNull
  public final TextView resumingRestrictActionMessage;

  /**
   * views must hold the slots bind fills from IDS, in the same order. Each cast assumes the view
   * at that index has the field's class: views[26], found by R.id.portrait_start_button, must be a
   * MaterialButton, or this constructor throws ClassCastException. A shorter array throws
   * ArrayIndexOutOfBoundsException at the first index it lacks.
   */
  private BroadcastPrepareBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.portraitLayout = (LinearLayout) views[0];
    this.portraitPreview = (RelativeLayout) views[1];
    this.portraitBackground = (UrlImageView) views[2];
    this.portraitClose = (ImageView) views[3];
    this.portraitCameraSwitch = (ImageView) views[4];
    this.portraitFilter = (ImageView) views[5];
    this.portraitTypeTab = (TabLayout) views[6];
    // A cast to View cannot fail for an element of a View array, so this slot is checked only for
    // presence, which bind has already done.
    this.portraitTypeTabCover = (View) views[7];
    this.portraitThumbnail = (UrlImageView) views[8];
    this.portraitThumbnailPlaceholder = (TextView) views[9];
    this.portraitTitleLayout = (ConstraintLayout) views[10];
    this.portraitTitleTitle = (TextView) views[11];
    this.portraitTitle = (TextView) views[12];
    this.portraitTitleCount = (TextView) views[13];
    this.portraitDisclosureScopeLayout = (ConstraintLayout) views[14];
    this.portraitDisclosureScopeTitle = (TextView) views[15];
    this.portraitDisclosureScope = (TextView) views[16];
    this.portraitScheduleLayout = (ConstraintLayout) views[17];
    this.portraitScheduleText = (TextView) views[18];
    this.portraitScheduleDateLayout = (ConstraintLayout) views[19];
    this.portraitScheduleButton = (MaterialButton) views[20];
    this.portraitDescriptionLayout = (ConstraintLayout) views[21];
    this.portraitDescriptionIcon = (ImageView) views[22];
    this.portraitDescription = (TextView) views[23];
    this.portraitPlatformLayout = (ConstraintLayout) views[24];
    this.portraitPlatform = (TextView) views[25];
    this.portraitStartButton = (MaterialButton) views[26];
    this.portraitStartButtonCover = (View) views[27];
    this.landscapeLayout = (LinearLayout) views[28];
    this.landscapePreview = (RelativeLayout) views[29];
    this.landscapeBackground = (UrlImageView) views[30];
    this.landscapeClose = (ImageView) views[31];
    this.landscapeCameraSwitch = (ImageView) views[32];
    this.landscapeFilter = (ImageView) views[33];
    this.landscapeTypeTab = (TabLayout) views[34];
    this.landscapeTypeTabCover = (View) views[35];
    this.landscapeThumbnail = (UrlImageView) views[36];
    this.landscapeThumbnailPlaceholder = (TextView) views[37];
    this.landscapeTitleLayout = (ConstraintLayout) views[38];
    this.landscapeTitleTitle = (TextView) views[39];
    this.landscapeTitle = (TextView) views[40];
    this.landscapeTitleCount = (TextView) views[41];
    this.landscapeDisclosureScopeLayout = (ConstraintLayout) views[42];
    this.landscapeDisclosureScopeTitle = (TextView) views[43];
    this.landscapeDisclosureScope = (TextView) views[44];
    this.landscapeScheduleLayout = (ConstraintLayout) views[45];
    this.landscapeScheduleText = (TextView) views[46];
    this.landscapeScheduleDateLayout = (ConstraintLayout) views[47];
    this.landscapeScheduleButton = (MaterialButton) views[48];
    this.landscapeDescriptionLayout = (ConstraintLayout) views[49];
    this.landscapeDescriptionIcon = (ImageView) views[50];
    this.landscapeDescription = (TextView) views[51];
    this.landscapePlatformLayout = (ConstraintLayout) views[52];
    this.landscapePlatform = (TextView) views[53];
    this.landscapeStartButton = (MaterialButton) views[54];
    this.landscapeStartButtonCover = (View) views[55];
    this.resumingRestrictActionMessage = (TextView) views[56];
  }

  /**
   * While the video filter sheet is open, the form's rows and buttons are hidden so that the
   * camera preview shows through; they come back when editing ends.
   */
  public void setFilterEditing(boolean editing) {
    // INVISIBLE rather than GONE keeps each control's space in its layout, so neighbouring rows do
    // not shift while editing and everything reappears in the same place.
    int visibility = editing ? View.INVISIBLE : View.VISIBLE;
    // Both orientations are switched in the same pass whichever is shown, so the hidden set is
    // already in the same state when it becomes visible. Views not listed here keep their current
    // visibility: the previews, backgrounds, type-tab and start-button covers, the title label,
    // and the restriction message.
    for (View view : new View[] {
        portraitClose,
        portraitCameraSwitch,
        portraitFilter,
        portraitTypeTab,
        portraitThumbnail,
        portraitThumbnailPlaceholder,
        portraitTitleLayout,
        portraitDisclosureScopeLayout,
        portraitScheduleLayout,
        portraitScheduleDateLayout,
        portraitScheduleButton,
        portraitDescriptionLayout,
        portraitPlatformLayout,
        portraitStartButton,
        landscapeClose,
        landscapeCameraSwitch,
        landscapeFilter,
        landscapeTypeTab,
        landscapeThumbnail,
        landscapeThumbnailPlaceholder,
        landscapeTitleLayout,
        landscapeDisclosureScopeLayout,
        landscapeScheduleLayout,
        landscapeScheduleDateLayout,
        landscapeScheduleButton,
        landscapeDescriptionLayout,
        landscapePlatformLayout,
        landscapeStartButton}) {
      // Passing false sets every listed view to VISIBLE rather than restoring its earlier state. A
      // control that was INVISIBLE or GONE before editing began comes back visible, so a caller
      // that hides any of these controls for its own reasons must hide it again afterwards.
      view.setVisibility(visibility);
    }
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against parent LayoutParams,
   * and the caller attaches the root itself.
   */
  @NonNull
  public static BroadcastPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static BroadcastPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, not parent;
    // bind then always receives the FrameLayout it expects, and attaching is done just below.
    View root = inflater.inflate(R.layout.broadcast_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Index i in this table is slot i of the constructor's views array. Adding, removing or
   * reordering an ID therefore needs the same change to the constructor's casts, or views end up
   * in the wrong fields or fail their cast. As a static final array it is filled when the class is
   * initialised, before any bind call can read it.
   */
  private static final int[] IDS = {
      R.id.portrait_layout,
      R.id.portrait_preview,
      R.id.portrait_background,
      R.id.portrait_close,
      R.id.portrait_camera_switch,
      R.id.portrait_filter,
      R.id.portrait_type_tab,
      R.id.portrait_type_tab_cover,
      R.id.portrait_thumbnail,
      R.id.portrait_thumbnail_placeholder,
      R.id.portrait_title_layout,
      R.id.portrait_title_title,
      R.id.portrait_title,
      R.id.portrait_title_count,
      R.id.portrait_disclosure_scope_layout,
      R.id.portrait_disclosure_scope_title,
      R.id.portrait_disclosure_scope,
      R.id.portrait_schedule_layout,
      R.id.portrait_schedule_text,
      R.id.portrait_schedule_date_layout,
      R.id.portrait_schedule_button,
      R.id.portrait_description_layout,
      R.id.portrait_description_icon,
      R.id.portrait_description,
      R.id.portrait_platform_layout,
      R.id.portrait_platform,
      R.id.portrait_start_button,
      R.id.portrait_start_button_cover,
      R.id.landscape_layout,
      R.id.landscape_preview,
      R.id.landscape_background,
      R.id.landscape_close,
      R.id.landscape_camera_switch,
      R.id.landscape_filter,
      R.id.landscape_type_tab,
      R.id.landscape_type_tab_cover,
      R.id.landscape_thumbnail,
      R.id.landscape_thumbnail_placeholder,
      R.id.landscape_title_layout,
      R.id.landscape_title_title,
      R.id.landscape_title,
      R.id.landscape_title_count,
      R.id.landscape_disclosure_scope_layout,
      R.id.landscape_disclosure_scope_title,
      R.id.landscape_disclosure_scope,
      R.id.landscape_schedule_layout,
      R.id.landscape_schedule_text,
      R.id.landscape_schedule_date_layout,
      R.id.landscape_schedule_button,
      R.id.landscape_description_layout,
      R.id.landscape_description_icon,
      R.id.landscape_description,
      R.id.landscape_platform_layout,
      R.id.landscape_platform,
      R.id.landscape_start_button,
      R.id.landscape_start_button_cover,
      R.id.resuming_restrict_action_message
  };

  /**
   * Fails on the first ID not found. For example, if portrait_filter (index 5) is absent, slots 0
   * to 4 have been filled, the exception names portrait_filter, the lookups for 6 to 56 never run,
   * and no binding is created.
   */
  @NonNull
  public static BroadcastPrepareBinding bind(@NonNull View rootView) {
    // Sized from IDS, so its length always equals the table's: 57 entries, matching the
    // constructor's highest index, 56.
    View[] views = new View[IDS.length];
    for (int i = 0; i < IDS.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, IDS[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(IDS[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Reached only when all 57 lookups succeeded, so every slot is non-null when the constructor
    // reads it.
    return new BroadcastPrepareBinding((FrameLayout) rootView, views);
  }
}

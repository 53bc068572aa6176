/*
 * Holds direct references to the platform-choice bottom sheet's back button and its three option
 * rows, each a LinearLayout paired with a RadioButton. Either inflate method builds the view tree
 * and passes its root to bind. bind looks up every required child by ID and returns a complete
 * binding or throws, so no field is ever null. All references are final and set once in the
 * private constructor, and nothing is looked up again later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/** Binding of broadcast_platform_bottom_sheet.xml: the views the screen looks up. */
public final class BroadcastPlatformBottomSheetBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot; bind casts the view it receives to LinearLayout,
   * so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final LinearLayout platformPublicLayout;

  @NonNull
  public final RadioButton platformPublic;

  @NonNull
  public final LinearLayout platformLimitedLayout;

  @NonNull
  public final RadioButton platformLimited;

  @NonNull
  public final LinearLayout platformPrivateLayout;

  @NonNull
  public final RadioButton platformPrivate;

  private BroadcastPlatformBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull LinearLayout platformPublicLayout, @NonNull RadioButton platformPublic, @NonNull LinearLayout platformLimitedLayout, @NonNull RadioButton platformLimited, @NonNull LinearLayout platformPrivateLayout, @NonNull RadioButton platformPrivate) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.platformPublicLayout = platformPublicLayout;
    this.platformPublic = platformPublic;
    this.platformLimitedLayout = platformLimitedLayout;
    this.platformLimited = platformLimited;
    this.platformPrivateLayout = platformPrivateLayout;
    this.platformPrivate = platformPrivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent LayoutParams to
   * resolve against, and the caller has to attach the root itself.
   */
  @NonNull
  public static BroadcastPlatformBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it directly
   * when the flag is true.
   */
  @NonNull
  public static BroadcastPlatformBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout parameters be built for parent
    // while the inflater still returns the sheet's own root, not parent; attaching in a separate
    // step keeps bind working on the right view in both cases.
    View root = inflater.inflate(R.layout.broadcast_platform_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the seven children up in field order and stops at the first one not found. For example,
   * with platformLimited absent, the lookups for platformPrivateLayout and platformPrivate never
   * run, and the exception names only platformLimited.
   */
  @NonNull
  public static BroadcastPlatformBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, while id still
    // holds the ID that failed; the code after the block turns that ID into a resource name for
    // the message.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.platformPublicLayout;
      LinearLayout platformPublicLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformPublicLayout == null) {
        break missingId;
      }

      id = R.id.platformPublic;
      RadioButton platformPublic = ViewBindings.findChildViewById(rootView, id);
      if (platformPublic == null) {
        break missingId;
      }

      id = R.id.platformLimitedLayout;
      LinearLayout platformLimitedLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformLimitedLayout == null) {
        break missingId;
      }

      id = R.id.platformLimited;
      RadioButton platformLimited = ViewBindings.findChildViewById(rootView, id);
      if (platformLimited == null) {
        break missingId;
      }

      id = R.id.platformPrivateLayout;
      LinearLayout platformPrivateLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformPrivateLayout == null) {
        break missingId;
      }

      id = R.id.platformPrivate;
      RadioButton platformPrivate = ViewBindings.findChildViewById(rootView, id);
      if (platformPrivate == null) {
        break missingId;
      }

      return new BroadcastPlatformBottomSheetBinding((LinearLayout) rootView, backButton, platformPublicLayout, platformPublic, platformLimitedLayout, platformLimited, platformPrivateLayout, platformPrivate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the broadcast_settings layout to typed, non-null view references under a CoordinatorLayout
 * root. inflate builds the tree and passes its root to bind. bind looks up each required id in
 * order and either builds the object or throws, naming the first missing id. Only the
 * three-argument inflate is offered, so callers always choose the parent and the attach behaviour.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;

public final class BroadcastSettingsBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View decorator;

  @NonNull
  public final ConstraintLayout menuSettingsItemSound;

  @NonNull
  public final SwitchCompat menuSettingsSwitchSound;

  @NonNull
  public final SwitchCompat muteSwitch;

  @NonNull
  public final ConstraintLayout qwerty;

  @NonNull
  public final TextView sound;

  /**
   * Private, so instances exist only once bind has found every view; it just stores the arguments.
   */
  private BroadcastSettingsBinding2(@NonNull CoordinatorLayout rootView, @NonNull ImageView close,
      @NonNull View decorator, @NonNull ConstraintLayout menuSettingsItemSound,
      @NonNull SwitchCompat menuSettingsSwitchSound, @NonNull SwitchCompat muteSwitch,
      @NonNull ConstraintLayout qwerty, @NonNull TextView sound) {
    this.rootView = rootView;
    this.close = close;
    this.decorator = decorator;
    this.menuSettingsItemSound = menuSettingsItemSound;
    this.menuSettingsSwitchSound = menuSettingsSwitchSound;
    this.muteSwitch = muteSwitch;
    this.qwerty = qwerty;
    this.sound = sound;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BroadcastSettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled by addView below, so bind always receives
    // the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(BroadcastLayoutIds.broadcast_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BroadcastSettingsBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: any null lookup breaks out past the return, with id still set to the id that
    // failed.
    missingId: {
      id = BroadcastViewIds.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = BroadcastViewIds.decorator;
      View decorator = ViewBindings.findChildViewById(rootView, id);
      if (decorator == null) {
        break missingId;
      }

      id = BroadcastViewIds.menuSettingsItemSound;
      ConstraintLayout menuSettingsItemSound = ViewBindings.findChildViewById(rootView, id);
      if (menuSettingsItemSound == null) {
        break missingId;
      }

      id = BroadcastViewIds.menuSettingsSwitchSound;
      SwitchCompat menuSettingsSwitchSound = ViewBindings.findChildViewById(rootView, id);
      if (menuSettingsSwitchSound == null) {
        break missingId;
      }

      id = BroadcastViewIds.muteSwitch;
      SwitchCompat muteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (muteSwitch == null) {
        break missingId;
      }

      id = BroadcastViewIds.qwerty;
      ConstraintLayout qwerty = ViewBindings.findChildViewById(rootView, id);
      if (qwerty == null) {
        break missingId;
      }

      id = BroadcastViewIds.sound;
      TextView sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all lookups pass, so the root element
      // must be of that type. Otherwise ClassCastException follows even though every child was
      // found.
      return new BroadcastSettingsBinding2((CoordinatorLayout) rootView, close, decorator,
          menuSettingsItemSound, menuSettingsSwitchSound, muteSwitch, qwerty, sound);
    }
    // Example: if muteSwitch is absent, the lookups for close through menuSettingsSwitchSound
    // pass. id holds BroadcastViewIds.muteSwitch when the block is left, and its full resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a settings row that has an icon, a chevron, value, title, subtitle and caption texts, a
 * SwitchCompat and three ConstraintLayouts. The no-parent inflate delegates to inflateWithParent,
 * which inflates BindingTags.t_switch_row and hands the root to bind. bind resolves ten children
 * by id in a fixed order and either returns a complete holder or throws, naming the first id it
 * could not find.
 */
package app.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.BindingTags;
import app.settings.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and non-null once bind returns, so callers need no null checks on
 * them.
 */
public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final ImageView chevronView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ConstraintLayout switchRow;

  @NonNull
  public final ConstraintLayout infoRow;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView captionView;

  /**
   * Handed out as found; this class never reads or sets its checked state.
   */
  @NonNull
  public final SwitchCompat toggleSwitch;

  private SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull ConstraintLayout rowLayout, @NonNull ImageView chevronView,
      @NonNull TextView valueView, @NonNull ConstraintLayout switchRow,
      @NonNull ConstraintLayout infoRow, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView captionView,
      @NonNull SwitchCompat toggleSwitch) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.rowLayout = rowLayout;
    this.chevronView = chevronView;
    this.valueView = valueView;
    this.switchRow = switchRow;
    this.infoRow = infoRow;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false together yield a detached root with no layout parameters from a
    // container.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static SwitchRowBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any given parent only supplies layout parameters here. Attaching happens next, only when
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(BindingTags.t_switch_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    // Ten lookups run in field order. rowLayout comes from ResourceIds.contentLayout, while
    // switchRow and infoRow have their own ids. For example, if the seventh lookup fails, the
    // message names ResourceIds.titleView and the last three children are never searched.
    missingId: {
      id = ResourceIds.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = ResourceIds.chevronView;
      ImageView chevronView = ViewBindings.findChildViewById(rootView, id);
      if (chevronView == null) {
        break missingId;
      }

      id = ResourceIds.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ResourceIds.switchRow;
      ConstraintLayout switchRow = ViewBindings.findChildViewById(rootView, id);
      if (switchRow == null) {
        break missingId;
      }

      id = ResourceIds.infoRow;
      ConstraintLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = ResourceIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.captionView;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ResourceIds.toggleSwitch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new SwitchRowBinding((ConstraintLayout) rootView, iconView, rowLayout, chevronView,
          valueView, switchRow, infoRow, titleView, subtitleView, captionView, toggleSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

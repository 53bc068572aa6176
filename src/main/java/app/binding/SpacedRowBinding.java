/*
 * Binds a row made of a title, two Space spacers, an inner ConstraintLayout and a subtitle to
 * typed fields. There is no inflate method: bind takes an already inflated root and finds the five
 * children by id in field order. It throws a NullPointerException naming the first one it cannot
 * find. Otherwise it casts the root to ConstraintLayout and passes everything to the private
 * constructor.
 */
package app.binding;

import app.groupchat.ViewIds;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpacedRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Space views draw nothing, but both spacers are required, so removing either from the layout
   * makes bind throw.
   */
  @NonNull
  public final Space leftSpacer;

  @NonNull
  public final Space rightSpacer;

  /**
   * Found by its own id, ViewIds.rowContentLayout, unlike GroupChatCardBinding2, whose
   * contentLayout is taken from the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  private SpacedRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull Space leftSpacer, @NonNull Space rightSpacer,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftSpacer = leftSpacer;
    this.rightSpacer = rightSpacer;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacedRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if the title is found but no child carries ViewIds.leftSpacer, id holds that
      // spacer's id when the block is left, and the right spacer is never looked up.
      id = ViewIds.rowTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.leftSpacer;
      Space leftSpacer = ViewBindings.findChildViewById(rootView, id);
      if (leftSpacer == null) {
        break missingId;
      }

      id = ViewIds.rightSpacer;
      Space rightSpacer = ViewBindings.findChildViewById(rootView, id);
      if (rightSpacer == null) {
        break missingId;
      }

      id = ViewIds.rowContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.rowSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a non-ConstraintLayout root throws
      // ClassCastException, and does so only when all five children exist.
      return new SpacedRowBinding((ConstraintLayout) rootView, titleText, leftSpacer, rightSpacer,
          contentLayout, subtitleText);
    }
    // id is the id of the failed lookup, and getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven required children of a layout: two button texts, a divider, a
 * container, a time text, a UrlImageView icon and a count text. Only bind is offered, so the
 * caller inflates the layout and passes its root. bind resolves each child in a fixed order,
 * returns the binding when all are present, and otherwise throws a NullPointerException naming the
 * first missing id. The root must be a ConstraintLayout.
 */
package app.talk.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class ThreadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the BanButton in GalvaTroBinding, this ban_button lookup only requires a TextView.
   */
  @NonNull
  public final TextView banButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final UrlImageView userIcon;

  @NonNull
  public final TextView countText;

  private ThreadItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView banButton,
      @NonNull TextView cancelButton, @NonNull View divider,
      @NonNull ConstraintLayout container, @NonNull TextView timeText,
      @NonNull UrlImageView userIcon, @NonNull TextView countText) {
    this.rootView = rootView;
    this.banButton = banButton;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.container = container;
    this.timeText = timeText;
    this.userIcon = userIcon;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must already be inflated; the cast to ConstraintLayout at the end fails with a
   * ClassCastException if the root is another type.
   */
  @NonNull
  public static ThreadItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = app.galvatro.GalvaTroViewIds.ban_button;
      TextView banButton = ViewBindings.findChildViewById(rootView, id);
      if (banButton == null) {
        break missingId;
      }

      // The cancel text is the view with summary_text.
      id = app.galvatro.GalvaTroViewIds.summary_text;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // container is a ConstraintLayout nested under the root, distinct from rootView itself.
      id = app.galvatro.GalvaTroViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The user's icon is the view with profile_image; it must be a UrlImageView or the assignment
      // fails with a ClassCastException.
      id = app.galvatro.GalvaTroViewIds.profile_image;
      UrlImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // countText comes from item_count_text, not from the count_text id that OwnerEventBinding
      // reads.
      id = app.galvatro.GalvaTroViewIds.item_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeed.
      return new ThreadItemBinding((ConstraintLayout) rootView, banButton, cancelButton, divider,
          container, timeText, userIcon, countText);
    }
    // id keeps the value set before the failed lookup, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

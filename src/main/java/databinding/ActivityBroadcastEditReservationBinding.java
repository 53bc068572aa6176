/*
 * Holds direct references to the reservation edit screen's views so callers need no findViewById.
 * Either inflate path inflates the layout without attaching it, adds it to the parent only when
 * asked, then hands the root to bind, the one place views are looked up. bind checks the ids one
 * by one in field order and stops at the first missing one; only when all twenty are present does
 * it build the binding, so a binding never holds a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/** Binding of activity_broadcast_edit_reservation.xml: the views the screen looks up. */
public final class ActivityBroadcastEditReservationBinding implements ViewBinding {
  /**
   * The inflated layout's top view, exposed only through getRoot with its type narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so the references stay fixed for
   * the binding's life.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final UrlImageView thumbnail;

  @NonNull
  public final TextView thumbnailDescription;

  @NonNull
  public final ImageView thumbnailCamera;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout scopeLayout;

  @NonNull
  public final TextView scopeLabel;

  @NonNull
  public final TextView scopeText;

  @NonNull
  public final LinearLayout reservationDateLayout;

  @NonNull
  public final TextView reservationDateLabel;

  @NonNull
  public final TextView reservationDateText;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final LinearLayout platformLayout;

  @NonNull
  public final TextView platformLabel;

  @NonNull
  public final TextView platformText;

  @NonNull
  public final SwitchCompat viewerCountSwitch;

  @NonNull
  public final TextView toastMessage;

  @NonNull
  public final Button saveButton;

  /**
   * Private, so bind is the only way to build one, after every lookup has succeeded.
   */
  private ActivityBroadcastEditReservationBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull UrlImageView thumbnail, @NonNull TextView thumbnailDescription, @NonNull ImageView thumbnailCamera, @NonNull LinearLayout titleContainer, @NonNull TextView title, @NonNull LinearLayout scopeLayout, @NonNull TextView scopeLabel, @NonNull TextView scopeText, @NonNull LinearLayout reservationDateLayout, @NonNull TextView reservationDateLabel, @NonNull TextView reservationDateText, @NonNull LinearLayout descriptionLayout, @NonNull TextView descriptionLabel, @NonNull LinearLayout platformLayout, @NonNull TextView platformLabel, @NonNull TextView platformText, @NonNull SwitchCompat viewerCountSwitch, @NonNull TextView toastMessage, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.thumbnail = thumbnail;
    this.thumbnailDescription = thumbnailDescription;
    this.thumbnailCamera = thumbnailCamera;
    this.titleContainer = titleContainer;
    this.title = title;
    this.scopeLayout = scopeLayout;
    this.scopeLabel = scopeLabel;
    this.scopeText = scopeText;
    this.reservationDateLayout = reservationDateLayout;
    this.reservationDateLabel = reservationDateLabel;
    this.reservationDateText = reservationDateText;
    this.descriptionLayout = descriptionLayout;
    this.descriptionLabel = descriptionLabel;
    this.platformLayout = platformLayout;
    this.platformLabel = platformLabel;
    this.platformText = platformText;
    this.viewerCountSwitch = viewerCountSwitch;
    this.toastMessage = toastMessage;
    this.saveButton = saveButton;
  }

  /**
   * Returns the same root instance that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root and nothing is
   * attached.
   */
  @NonNull
  public static ActivityBroadcastEditReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is then added to it.
   */
  @NonNull
  public static ActivityBroadcastEditReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so parent only supplies layout params; attaching is done separately
    // below, which keeps the returned view the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_broadcast_edit_reservation, parent, false);
    // Adding after inflation has the same effect as inflating into the parent, and bind still
    // receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the layout's root LinearLayout; another root type throws
   * ClassCastException when the binding is built.
   */
  @NonNull
  public static ActivityBroadcastEditReservationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names exactly the view that was missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with one
    // break instead of repeating the throw twenty times.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the root's children and their descendants, so the root's own id
      // never matches; null means the layout has no such view.
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      UrlImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnailDescription;
      TextView thumbnailDescription = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailDescription == null) {
        break missingId;
      }

      id = R.id.thumbnailCamera;
      ImageView thumbnailCamera = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCamera == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.scopeLayout;
      LinearLayout scopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (scopeLayout == null) {
        break missingId;
      }

      id = R.id.scopeLabel;
      TextView scopeLabel = ViewBindings.findChildViewById(rootView, id);
      if (scopeLabel == null) {
        break missingId;
      }

      id = R.id.scopeText;
      TextView scopeText = ViewBindings.findChildViewById(rootView, id);
      if (scopeText == null) {
        break missingId;
      }

      id = R.id.reservationDateLayout;
      LinearLayout reservationDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationDateLayout == null) {
        break missingId;
      }

      id = R.id.reservationDateLabel;
      TextView reservationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (reservationDateLabel == null) {
        break missingId;
      }

      id = R.id.reservationDateText;
      TextView reservationDateText = ViewBindings.findChildViewById(rootView, id);
      if (reservationDateText == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.platformLayout;
      LinearLayout platformLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformLayout == null) {
        break missingId;
      }

      id = R.id.platformLabel;
      TextView platformLabel = ViewBindings.findChildViewById(rootView, id);
      if (platformLabel == null) {
        break missingId;
      }

      id = R.id.platformText;
      TextView platformText = ViewBindings.findChildViewById(rootView, id);
      if (platformText == null) {
        break missingId;
      }

      // A layout lacking this switch stops here with id still R.id.viewerCountSwitch, and the
      // later views are never looked up.
      id = R.id.viewerCountSwitch;
      SwitchCompat viewerCountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewerCountSwitch == null) {
        break missingId;
      }

      id = R.id.toastMessage;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; the cast of rootView is the last step
      // that can fail.
      return new ActivityBroadcastEditReservationBinding((LinearLayout) rootView, backButton, thumbnail, thumbnailDescription, thumbnailCamera, titleContainer, title, scopeLayout, scopeLabel, scopeText, reservationDateLayout, reservationDateLabel, reservationDateText, descriptionLayout, descriptionLabel, platformLayout, platformLabel, platformText, viewerCountSwitch, toastMessage, saveButton);
    }
    // getResourceName gives the package:id/name form, for example ending in id/thumbnailCamera
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id throws the same exception type; only the message tells which view it was.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

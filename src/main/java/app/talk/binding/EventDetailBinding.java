/*
 * Gives typed access to the views of the event_detail layout: two guidelines, an image, a
 * DescriptionWebView, a separator and a title. inflate creates the tree against the given parent
 * and adds it only if asked. bind then resolves all six children in order and returns the binding,
 * or throws a NullPointerException naming the first id that is absent. The root must be a
 * ConstraintLayout for the cast in bind to succeed.
 */
package app.talk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.DescriptionWebView;

public final class EventDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final DescriptionWebView descriptionWeb;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline bottomGuideline;

  private EventDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline topGuideline,
      @NonNull ImageView image, @NonNull DescriptionWebView descriptionWeb,
      @NonNull View separator, @NonNull TextView titleText, @NonNull Guideline bottomGuideline) {
    this.rootView = rootView;
    this.topGuideline = topGuideline;
    this.image = image;
    this.descriptionWeb = descriptionWeb;
    this.separator = separator;
    this.titleText = titleText;
    this.bottomGuideline = bottomGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent is always passed so the root gets layout params from it, while attaching stays
    // under attachToParent. A parent is required because this class has no parent-less inflate.
    View root = inflater.inflate(app.galvatro.LayoutIds.event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = app.galvatro.GalvaTroViewIds.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // image is looked up under icon_image, the id that CardItemBinding and GalvaTroBinding use
      // for their badgeImage and iconImage views.
      id = app.galvatro.GalvaTroViewIds.icon_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.description_web;
      DescriptionWebView descriptionWeb = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWeb == null) {
        break missingId;
      }

      // separator comes from divider, and titleText, below, comes from heading_text.
      id = app.galvatro.GalvaTroViewIds.divider;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.heading_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new EventDetailBinding((ConstraintLayout) rootView, topGuideline, image,
          descriptionWeb, separator, titleText, bottomGuideline);
    }
    // id still holds the value set just before the failing lookup, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

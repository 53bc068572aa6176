/*
 * Gives typed access to the root and seventeen child views of the LayoutIds.header layout. Both
 * inflate methods build the view tree and pass its root to bind, which looks up each child by
 * resource id in a fixed order and calls the private constructor only once every lookup has
 * succeeded. The first lookup that fails ends binding with a NullPointerException naming that id.
 * All fields are final and set once, so a binding stays tied to the one tree it was built from.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is non-null once one exists.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from ResourceIds.heading rather than from an id named after the field; in the same way,
   * closeButton comes from logoImage and nextButton from subheading.
   */
  @NonNull
  public final TextView canelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Read from ResourceIds.contentLayout, an id that ProfileEditBinding and TagSearchBinding also
   * bind under other field names.
   */
  @NonNull
  public final ConstraintLayout errorInfoLayout;

  @NonNull
  public final MaterialButton loadButton;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView countText;

  @NonNull
  public final UrlImageView thumbnail;

  /**
   * Read from ResourceIds.dateText, the id ProfileEditBinding uses for footerText1.
   */
  @NonNull
  public final TextView dateLabel;

  /**
   * Read from ResourceIds.commentText as an AppCompatEditText, while ProfileEditBinding reads the
   * same id as a TextView; in the header layout the view must be editable, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText url;

  @NonNull
  public final NestedScrollView videoInfoScroll;

  @NonNull
  public final TextView footerLeft;

  @NonNull
  public final TextView footerRight;

  private HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView canelButton,
      @NonNull ImageView closeButton, @NonNull TextView nextButton, @NonNull TextView summaryText,
      @NonNull TextView detailText, @NonNull TextView captionText,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout errorInfoLayout,
      @NonNull MaterialButton loadButton, @NonNull Space spacer, @NonNull TextView countText,
      @NonNull UrlImageView thumbnail, @NonNull TextView dateLabel,
      @NonNull AppCompatEditText url, @NonNull NestedScrollView videoInfoScroll,
      @NonNull TextView footerLeft, @NonNull TextView footerRight) {
    this.rootView = rootView;
    this.canelButton = canelButton;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.captionText = captionText;
    this.topLayout = topLayout;
    this.errorInfoLayout = errorInfoLayout;
    this.loadButton = loadButton;
    this.spacer = spacer;
    this.countText = countText;
    this.thumbnail = thumbnail;
    this.dateLabel = dateLabel;
    this.url = url;
    this.videoInfoScroll = videoInfoScroll;
    this.footerLeft = footerLeft;
    this.footerRight = footerRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here because with true, inflate would return parent rather than
    // the layout's root, and bind would then search and cast the wrong view; parent still supplies
    // layout params for the root.
    View root = inflater.inflate(LayoutIds.header, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return HeaderBinding.bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the first id that failed in
    // this order; reordering the steps changes which id a broken layout reports.
    missingId: {
      id = ResourceIds.heading;
      // findChildViewById searches the children of rootView, not rootView itself, and gives null
      // when rootView is not a ViewGroup; its generic result is cast to the local's type, so a
      // view of another class throws ClassCastException instead of breaking out.
      TextView canelButton = ViewBindings.findChildViewById(rootView, id);
      if (canelButton == null) {
        break missingId;
      }

      id = ResourceIds.logoImage;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.subheading;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ResourceIds.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout errorInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoLayout == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      MaterialButton loadButton = ViewBindings.findChildViewById(rootView, id);
      if (loadButton == null) {
        break missingId;
      }

      id = ResourceIds.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResourceIds.pictureView;
      UrlImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.dateText;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = ResourceIds.commentText;
      AppCompatEditText url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = ResourceIds.contentScroll;
      NestedScrollView videoInfoScroll = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoScroll == null) {
        break missingId;
      }

      id = ResourceIds.footerLeft;
      TextView footerLeft = ViewBindings.findChildViewById(rootView, id);
      if (footerLeft == null) {
        break missingId;
      }

      id = ResourceIds.footerRight;
      TextView footerRight = ViewBindings.findChildViewById(rootView, id);
      if (footerRight == null) {
        break missingId;
      }

      // Reached only after all seventeen child lookups succeed; the cast requires the header
      // layout's root element to be a ConstraintLayout.
      return new HeaderBinding((ConstraintLayout) rootView, canelButton, closeButton, nextButton,
          summaryText, detailText, captionText, topLayout, errorInfoLayout, loadButton, spacer,
          countText, thumbnail, dateLabel, url, videoInfoScroll, footerLeft, footerRight);
    }
    // getResourceName turns the id number back into a package:type/entry name for the message; an
    // id unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

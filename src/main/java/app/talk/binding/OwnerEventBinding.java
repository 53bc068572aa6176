/*
 * Gives typed access to the views of the owner_event layout. It covers header, body, footer,
 * action and notice areas, an enter button, a scroll view, a GIF view and two nested layouts bound
 * by PhotoPairBinding and CommentHeaderBinding. Both inflate paths end in bind, which resolves
 * twenty-nine children in a fixed order, binds each nested layout as soon as its root is found,
 * and builds the binding only if everything is present. On the first absent id it throws a
 * NullPointerException naming it. The root must be a ConstraintLayout.
 */
package app.talk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.OwnerEventEnterButton;
import com.dalvorix.skiyaki.bitfanUser.shared.feature.galvatro.common.view.StatusTextView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.GifImageView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import app.article.databinding.CommentHeaderBinding;
import app.article.databinding.PhotoPairBinding;

/**
 * Instances exist only through bind, so all twenty-nine public fields are non-null.
 */
public final class OwnerEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final OwnerEventEnterButton enterButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final UrlImageView coverImage;

  @NonNull
  public final TextView venueText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView capacityText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final StatusTextView statusLabel;

  @NonNull
  public final UrlImageView thumbnailImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView hostText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final GifImageView gifImage;

  /**
   * Holds the PhotoPairBinding wrapper for the info_section group rather than its root View.
   */
  @NonNull
  public final PhotoPairBinding infoSection;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final TextView noticeText;

  /**
   * Holds the CommentHeaderBinding wrapper for the footer_section group.
   */
  @NonNull
  public final CommentHeaderBinding footerSection;

  /**
   * Private so that only bind, after checking every lookup, can create an instance.
   */
  private OwnerEventBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout headerLayout, @NonNull View dividerView,
      @NonNull OwnerEventEnterButton enterButton, @NonNull TextView statusText,
      @NonNull ConstraintLayout bodyLayout, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull TextView dateText,
      @NonNull UrlImageView coverImage, @NonNull TextView venueText,
      @NonNull NestedScrollView scrollView, @NonNull TextView priceText,
      @NonNull TextView capacityText, @NonNull TextView countText,
      @NonNull StatusTextView statusLabel, @NonNull UrlImageView thumbnailImage,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView hostText,
      @NonNull TextView descriptionText, @NonNull GifImageView gifImage,
      @NonNull PhotoPairBinding infoSection, @NonNull ConstraintLayout actionLayout,
      @NonNull TextView actionText, @NonNull ConstraintLayout noticeLayout,
      @NonNull TextView noticeText, @NonNull CommentHeaderBinding footerSection) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.dividerView = dividerView;
    this.enterButton = enterButton;
    this.statusText = statusText;
    this.bodyLayout = bodyLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.dateText = dateText;
    this.coverImage = coverImage;
    this.venueText = venueText;
    this.scrollView = scrollView;
    this.priceText = priceText;
    this.capacityText = capacityText;
    this.countText = countText;
    this.statusLabel = statusLabel;
    this.thumbnailImage = thumbnailImage;
    this.footerLayout = footerLayout;
    this.hostText = hostText;
    this.descriptionText = descriptionText;
    this.gifImage = gifImage;
    this.infoSection = infoSection;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.noticeLayout = noticeLayout;
    this.noticeText = noticeText;
    this.footerSection = footerSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnerEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater uses it only for layout params, because the check below
    // handles attaching. A null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(app.galvatro.LayoutIds.owner_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OwnerEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // iconImage is read from header_image, the id that ListScreenBinding stores as headerImage.
      id = app.galvatro.GalvaTroViewIds.header_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // titleText and subtitleText come from title_text and subtitle_text; GalvaTroBinding also
      // reads subtitle_text.
      id = app.galvatro.GalvaTroViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // dividerView comes from divider, an id that EventDetailBinding and ThreadItemBinding also
      // look up.
      id = app.galvatro.GalvaTroViewIds.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // enterButton must be an OwnerEventEnterButton; because of the typed local, any other class
      // at this id fails with a ClassCastException.
      id = app.galvatro.GalvaTroViewIds.enter_button;
      OwnerEventEnterButton enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      // statusText uses event_status_text. statusLabel, further down, is a different view: a
      // StatusTextView under status_label.
      id = app.galvatro.GalvaTroViewIds.event_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // bodyLayout is the view with content_layout, the same id that ListScreenBinding stores as
      // contentLayout.
      id = app.galvatro.GalvaTroViewIds.content_layout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // Both guidelines are required even though they carry no content, so removing either from
      // the layout makes bind throw.
      id = app.galvatro.GalvaTroViewIds.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // coverImage and, below, thumbnailImage are both UrlImageView lookups, under cover_image and
      // thumbnail_image.
      id = app.galvatro.GalvaTroViewIds.cover_image;
      UrlImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.venue_text;
      TextView venueText = ViewBindings.findChildViewById(rootView, id);
      if (venueText == null) {
        break missingId;
      }

      // Every lookup searches the whole tree below rootView, so a view may sit inside scroll_view
      // or any other container and still be found.
      id = app.galvatro.GalvaTroViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // priceText, capacityText and countText are plain TextView lookups, so any TextView subclass
      // under these ids satisfies them.
      id = app.galvatro.GalvaTroViewIds.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.capacity_text;
      TextView capacityText = ViewBindings.findChildViewById(rootView, id);
      if (capacityText == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.status_label;
      StatusTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.thumbnail_image;
      UrlImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // footerLayout, actionLayout and noticeLayout are separate ConstraintLayout views, and each
      // is required on its own.
      id = app.galvatro.GalvaTroViewIds.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // hostText and descriptionText follow the footer layout in lookup order; if either is
      // absent, the views after them are never searched.
      id = app.galvatro.GalvaTroViewIds.host_text;
      TextView hostText = ViewBindings.findChildViewById(rootView, id);
      if (hostText == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // gifImage must be a GifImageView; a view of another class under gif_image fails with a
      // ClassCastException instead of the missing-view error.
      id = app.galvatro.GalvaTroViewIds.gif_image;
      GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      // Only the nested group's root is required here. PhotoPairBinding.bind then resolves its
      // contents, so anything it throws surfaces before action_layout is checked.
      id = app.galvatro.GalvaTroViewIds.info_section;
      View infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }
      PhotoPairBinding binding_infoSection = PhotoPairBinding.bind(infoSection);

      id = app.galvatro.GalvaTroViewIds.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = app.galvatro.GalvaTroViewIds.notice_layout;
      ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      // noticeText is the view with heading_text, the id that EventDetailBinding stores as
      // titleText.
      id = app.galvatro.GalvaTroViewIds.heading_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // This is the last lookup, so CommentHeaderBinding.bind runs only after every other view,
      // including the info_section group, has been resolved.
      id = app.galvatro.GalvaTroViewIds.footer_section;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      CommentHeaderBinding binding_footerSection = CommentHeaderBinding.bind(footerSection);

      // The argument order must match the constructor's parameter list exactly, because many
      // neighbouring arguments share the TextView or ConstraintLayout type and a swap would still
      // compile.
      return new OwnerEventBinding((ConstraintLayout) rootView, iconImage, titleText, subtitleText,
          headerLayout, dividerView, enterButton, statusText, bodyLayout, startGuideline,
          endGuideline, dateText, coverImage, venueText, scrollView, priceText, capacityText,
          countText, statusLabel, thumbnailImage, footerLayout, hostText, descriptionText,
          gifImage, binding_infoSection, actionLayout, actionText, noticeLayout, noticeText,
          binding_footerSection);
    }
    // id holds the value assigned just before the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

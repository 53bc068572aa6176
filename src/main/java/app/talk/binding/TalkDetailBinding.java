/*
 * Gives typed access to the talk detail layout: inflate builds it from LayoutIds.talkDetail and
 * hands the root to bind, which looks up 36 ids in a fixed order, one of them, photoPair, being an
 * included layout wrapped in its own PhotoPairBinding. The lookups run top to bottom and stop at
 * the first id not found, so only that view is named in the NullPointerException. A successful
 * call fills every field, and the instance keeps these references for its lifetime with no further
 * lookups.
 */
package app.talk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.view.UserEventEnterButton;
import com.dalvorix.skiyaki.bitfanUser.shared.feature.galvatro.common.view.StatusTextView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.GifImageView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import app.article.databinding.PhotoPairBinding;
import app.galvatro.LayoutIds;
import app.galvatro.GalvaTroViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and filled once by the private constructor, so a binding cannot be
 * re-pointed at another layout; a new root needs a new bind call.
 */
public final class TalkDetailBinding implements ViewBinding {
  /**
   * The layout's own root, kept private and exposed only through getRoot, while every child
   * reference below is public and final.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final ConstraintLayout detailContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final UserEventEnterButton enterButton;

  @NonNull
  public final TextView eventDateText;

  @NonNull
  public final TextView eventNameText;

  @NonNull
  public final TextView eventNoteText;

  @NonNull
  public final UrlImageView eventImage;

  @NonNull
  public final TextView eventTimeText;

  @NonNull
  public final ConstraintLayout footerContainer;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it is looked up and required like any other
   * child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView scheduleText;

  @NonNull
  public final StatusTextView statusText;

  @NonNull
  public final UrlImageView thumbnailImage;

  @NonNull
  public final ConstraintLayout thumbnailContainer;

  @NonNull
  public final TextView talkTimeText;

  @NonNull
  public final TextView ticketCountText;

  @NonNull
  public final GifImageView ticketGifImage;

  @NonNull
  public final TextView ticketText;

  /**
   * Holds a nested binding, not a view: bind finds the include's root by id and wraps it with
   * PhotoPairBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final PhotoPairBinding photoPair;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  /**
   * The three dividers (divider, userInfoDivider, waitDivider) are declared as plain View, so
   * their lookups can fail only when the id is absent, never on type.
   */
  @NonNull
  public final View userInfoDivider;

  @NonNull
  public final Space userInfoTopSpace;

  @NonNull
  public final View waitDivider;

  @NonNull
  public final Space waitSpace;

  @NonNull
  public final TextView waitCountText;

  @NonNull
  public final TextView waitMessageText;

  @NonNull
  public final ConstraintLayout waitContainer;

  @NonNull
  public final TextView waitTimeText;

  /**
   * Private, so instances exist only through bind; the argument order must match the call at the
   * end of bind.
   */
  private TalkDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView captionText, @NonNull TextView dateText,
      @NonNull ConstraintLayout dateContainer, @NonNull ConstraintLayout detailContainer,
      @NonNull View divider, @NonNull UserEventEnterButton enterButton,
      @NonNull TextView eventDateText, @NonNull TextView eventNameText,
      @NonNull TextView eventNoteText, @NonNull UrlImageView eventImage,
      @NonNull TextView eventTimeText, @NonNull ConstraintLayout footerContainer,
      @NonNull Guideline guideline, @NonNull NestedScrollView scrollView,
      @NonNull TextView scheduleText, @NonNull StatusTextView statusText,
      @NonNull UrlImageView thumbnailImage, @NonNull ConstraintLayout thumbnailContainer,
      @NonNull TextView talkTimeText, @NonNull TextView ticketCountText,
      @NonNull GifImageView ticketGifImage, @NonNull TextView ticketText,
      @NonNull PhotoPairBinding photoPair, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView titleText, @NonNull ImageView userIcon,
      @NonNull ConstraintLayout userInfoContainer, @NonNull View userInfoDivider,
      @NonNull Space userInfoTopSpace, @NonNull View waitDivider, @NonNull Space waitSpace,
      @NonNull TextView waitCountText, @NonNull TextView waitMessageText,
      @NonNull ConstraintLayout waitContainer, @NonNull TextView waitTimeText) {
    // The references are stored as given, so the binding points at the same view objects that live
    // in the tree under rootView.
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.captionText = captionText;
    this.dateText = dateText;
    this.dateContainer = dateContainer;
    this.detailContainer = detailContainer;
    this.divider = divider;
    this.enterButton = enterButton;
    this.eventDateText = eventDateText;
    this.eventNameText = eventNameText;
    this.eventNoteText = eventNoteText;
    this.eventImage = eventImage;
    this.eventTimeText = eventTimeText;
    this.footerContainer = footerContainer;
    this.guideline = guideline;
    this.scrollView = scrollView;
    this.scheduleText = scheduleText;
    this.statusText = statusText;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailContainer = thumbnailContainer;
    this.talkTimeText = talkTimeText;
    this.ticketCountText = ticketCountText;
    this.ticketGifImage = ticketGifImage;
    this.ticketText = ticketText;
    this.photoPair = photoPair;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.userIcon = userIcon;
    this.userInfoContainer = userInfoContainer;
    this.userInfoDivider = userInfoDivider;
    this.userInfoTopSpace = userInfoTopSpace;
    this.waitDivider = waitDivider;
    this.waitSpace = waitSpace;
    this.waitCountText = waitCountText;
    this.waitMessageText = waitMessageText;
    this.waitContainer = waitContainer;
    this.waitTimeText = waitTimeText;
  }

  /**
   * Returns the same view object bind was given, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes in the XML are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets layout params from parent;
    // attaching, if asked, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.talkDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so an inflated layout is checked exactly as an existing view
    // is.
    return bind(root);
  }

  @NonNull
  public static TalkDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Only a break leaves this labeled block; the success path returns from inside it, so the code
    // after the block runs just for a missing view.
    missingId: {
      // Each id is assigned before its lookup so that, after a break, id still holds the value of
      // the view that failed.
      id = GalvaTroViewIds.backIcon;
      // The generic result is cast to the declared type, so a view of the wrong class under this
      // id throws ClassCastException here instead of breaking out.
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = GalvaTroViewIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.dateContainer;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = GalvaTroViewIds.detailContainer;
      ConstraintLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = GalvaTroViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = GalvaTroViewIds.enterButton;
      UserEventEnterButton enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = GalvaTroViewIds.eventDateText;
      TextView eventDateText = ViewBindings.findChildViewById(rootView, id);
      if (eventDateText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.eventNameText;
      TextView eventNameText = ViewBindings.findChildViewById(rootView, id);
      if (eventNameText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.eventNoteText;
      TextView eventNoteText = ViewBindings.findChildViewById(rootView, id);
      if (eventNoteText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.eventImage;
      UrlImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = GalvaTroViewIds.eventTimeText;
      TextView eventTimeText = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.footerContainer;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = GalvaTroViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = GalvaTroViewIds.scrollView;
      // findChildViewById searches at any depth below rootView, so views nested inside the scroll
      // view or the containers are still found directly by their own ids.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = GalvaTroViewIds.scheduleText;
      TextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.statusText;
      // StatusTextView is narrower than TextView, so a plain TextView under this id fails the
      // cast.
      StatusTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.thumbnailImage;
      UrlImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = GalvaTroViewIds.thumbnailContainer;
      ConstraintLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = GalvaTroViewIds.talkTimeText;
      TextView talkTimeText = ViewBindings.findChildViewById(rootView, id);
      if (talkTimeText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.ticketCountText;
      TextView ticketCountText = ViewBindings.findChildViewById(rootView, id);
      if (ticketCountText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.ticketGifImage;
      GifImageView ticketGifImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketGifImage == null) {
        break missingId;
      }

      id = GalvaTroViewIds.ticketText;
      TextView ticketText = ViewBindings.findChildViewById(rootView, id);
      if (ticketText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.photoPair;
      // An included layout is first found as a plain View under the include's id; null here means
      // the include itself is absent.
      View included_binding_photo_pair = ViewBindings.findChildViewById(rootView, id);
      if (included_binding_photo_pair == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, later views such as
      // titleContainer are never checked.
      PhotoPairBinding binding_photo_pair = PhotoPairBinding.bind(included_binding_photo_pair);

      id = GalvaTroViewIds.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = GalvaTroViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = GalvaTroViewIds.userInfoContainer;
      ConstraintLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = GalvaTroViewIds.userInfoDivider;
      View userInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (userInfoDivider == null) {
        break missingId;
      }

      id = GalvaTroViewIds.userInfoTopSpace;
      // A Space draws nothing but must still exist under this id, since every lookup here is
      // required.
      Space userInfoTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTopSpace == null) {
        break missingId;
      }

      id = GalvaTroViewIds.waitDivider;
      View waitDivider = ViewBindings.findChildViewById(rootView, id);
      if (waitDivider == null) {
        break missingId;
      }

      id = GalvaTroViewIds.waitSpace;
      Space waitSpace = ViewBindings.findChildViewById(rootView, id);
      if (waitSpace == null) {
        break missingId;
      }

      id = GalvaTroViewIds.waitCountText;
      TextView waitCountText = ViewBindings.findChildViewById(rootView, id);
      if (waitCountText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.waitMessageText;
      TextView waitMessageText = ViewBindings.findChildViewById(rootView, id);
      if (waitMessageText == null) {
        break missingId;
      }

      id = GalvaTroViewIds.waitContainer;
      ConstraintLayout waitContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitContainer == null) {
        break missingId;
      }

      id = GalvaTroViewIds.waitTimeText;
      TextView waitTimeText = ViewBindings.findChildViewById(rootView, id);
      // The last check; only when waitTimeText is also found does control reach the return and
      // skip the error path.
      if (waitTimeText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast to ConstraintLayout
      // only now, after all 36 lookups, so a root of another class throws ClassCastException here.
      return new TalkDetailBinding((ConstraintLayout) rootView, backIcon, captionText, dateText,
          dateContainer, detailContainer, divider, enterButton, eventDateText, eventNameText,
          eventNoteText, eventImage, eventTimeText, footerContainer, guideline, scrollView,
          scheduleText, statusText, thumbnailImage, thumbnailContainer, talkTimeText,
          ticketCountText, ticketGifImage, ticketText, binding_photo_pair, titleContainer,
          titleText, userIcon, userInfoContainer, userInfoDivider, userInfoTopSpace, waitDivider,
          waitSpace, waitCountText, waitMessageText, waitContainer, waitTimeText);
    }
    // getResourceName turns the int id into its full package:type/entry name; for example, a
    // missing waitTimeText after 35 successful lookups is reported by that name alone, and an id
    // the resources cannot resolve throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

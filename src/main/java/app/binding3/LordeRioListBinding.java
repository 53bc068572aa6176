/*
 * Gives typed access to every view of the lordeRioList layout, whose root is a ConstraintLayout.
 * inflate builds the tree and passes its root to bind. bind looks up each required child by
 * resource ID in a fixed order, and wraps each found include in SimpleRowBinding or
 * PageTextBinding. Once every lookup succeeds, the private constructor stores the views and nested
 * bindings in final fields. The first lookup that finds nothing ends the search and makes bind
 * throw, so a partly filled binding is never returned.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dalvorix.skiyaki.bitfanUser.shared.feature.fanclublist.GarreZaListIconLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, so each field here was found
 * non-null when the binding was made.
 */
public final class LordeRioListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView headerImage;

  /**
   * Holds the object built by SimpleRowBinding.bind from the included view, not the view itself;
   * secondItem through tenthItem follow the same pattern.
   */
  @NonNull
  public final SimpleRowBinding firstItem;

  @NonNull
  public final SimpleRowBinding secondItem;

  @NonNull
  public final SimpleRowBinding thirdItem;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final UrlImageView bannerImage;

  @NonNull
  public final SimpleRowBinding fourthItem;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final SimpleRowBinding fifthItem;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final UrlImageView thumbnailImage;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final SimpleRowBinding sixthItem;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Built by PageTextBinding.bind, so its textView field gives the text inside this item;
   * secondPageTextItem works the same way.
   */
  @NonNull
  public final PageTextBinding pageTextItem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final PageTextBinding secondPageTextItem;

  @NonNull
  public final SimpleRowBinding seventhItem;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final GarreZaListIconLayout snsIconLayout;

  @NonNull
  public final SimpleRowBinding eighthItem;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final SimpleRowBinding ninthItem;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView captionText;

  /**
   * This field is found with ResourceIds.textView, not an ID of its own; see the lookup near the
   * end of bind.
   */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final SimpleRowBinding tenthItem;

  /**
   * Parameters follow the field order, and bind passes its arguments by position, so swapping two
   * parameters of the same type, such as two TextViews, would swap fields with no compile error.
   */
  private LordeRioListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView headerImage,
      @NonNull SimpleRowBinding firstItem, @NonNull SimpleRowBinding secondItem,
      @NonNull SimpleRowBinding thirdItem, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull LinearLayout tagLayout, @NonNull View dividerView, @NonNull ImageView badgeImage,
      @NonNull UrlImageView bannerImage, @NonNull SimpleRowBinding fourthItem,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView countText, @NonNull SimpleRowBinding fifthItem,
      @NonNull ConstraintLayout infoLayout, @NonNull UrlImageView thumbnailImage,
      @NonNull ConstraintLayout listLayout, @NonNull LinearLayout actionLayout,
      @NonNull ImageView arrowImage, @NonNull Space spacer, @NonNull ImageView closeImage,
      @NonNull TextView nameText, @NonNull ConstraintLayout summaryLayout,
      @NonNull TextView dateText, @NonNull SimpleRowBinding sixthItem, @NonNull TextView priceText,
      @NonNull TextView descriptionText, @NonNull PageTextBinding pageTextItem,
      @NonNull NestedScrollView scrollView, @NonNull TextView emptyText,
      @NonNull PageTextBinding secondPageTextItem, @NonNull SimpleRowBinding seventhItem,
      @NonNull TextView hintText, @NonNull GarreZaListIconLayout snsIconLayout,
      @NonNull SimpleRowBinding eighthItem, @NonNull TextView linkText,
      @NonNull SimpleRowBinding ninthItem, @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView captionText, @NonNull TextView labelText,
      @NonNull SimpleRowBinding tenthItem) {
    // Assigns straight from the parameters with no checks; non-null values are ensured by bind,
    // the only caller.
    this.rootLayout = rootLayout;
    this.headerImage = headerImage;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.tagLayout = tagLayout;
    this.dividerView = dividerView;
    this.badgeImage = badgeImage;
    this.bannerImage = bannerImage;
    this.fourthItem = fourthItem;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.countText = countText;
    this.fifthItem = fifthItem;
    this.infoLayout = infoLayout;
    this.thumbnailImage = thumbnailImage;
    this.listLayout = listLayout;
    this.actionLayout = actionLayout;
    this.arrowImage = arrowImage;
    this.spacer = spacer;
    this.closeImage = closeImage;
    this.nameText = nameText;
    this.summaryLayout = summaryLayout;
    this.dateText = dateText;
    this.sixthItem = sixthItem;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.pageTextItem = pageTextItem;
    this.scrollView = scrollView;
    this.emptyText = emptyText;
    this.secondPageTextItem = secondPageTextItem;
    this.seventhItem = seventhItem;
    this.hintText = hintText;
    this.snsIconLayout = snsIconLayout;
    this.eighthItem = eighthItem;
    this.linkText = linkText;
    this.ninthItem = ninthItem;
    this.bottomLayout = bottomLayout;
    this.captionText = captionText;
    this.labelText = labelText;
    this.tenthItem = tenthItem;
  }

  /**
   * Returns the view passed to bind, which is also the root of the tree built by inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LordeRioListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, for use in the exception message.
    int id;
    // Each lookup assigns id first and breaks out of this block on a null result. The block's last
    // statement returns, so leaving it any other way means a break. For example, if headerImage
    // and firstItem are found but secondItem is not, id equals ResourceIds.secondItem at the break
    // and the message names that resource.
    missingId: {
      id = ResourceIds.headerImage;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // The result is cast to the declared type on assignment, so a view of another class with
      // this ID throws ClassCastException.
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ResourceIds.firstItem;
      // Included layouts are found as a plain View and then wrapped before the next lookup. Any
      // exception from SimpleRowBinding.bind therefore leaves this method at once, before later
      // top-level views are checked.
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      SimpleRowBinding binding_firstItem = SimpleRowBinding.bind(firstItem);

      id = ResourceIds.secondItem;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      SimpleRowBinding binding_secondItem = SimpleRowBinding.bind(secondItem);

      id = ResourceIds.thirdItem;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      SimpleRowBinding binding_thirdItem = SimpleRowBinding.bind(thirdItem);

      id = ResourceIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = ResourceIds.dividerView;
      // Kept as a plain View, so a view of any class with this ID is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ResourceIds.bannerImage;
      UrlImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = ResourceIds.fourthItem;
      View fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }
      SimpleRowBinding binding_fourthItem = SimpleRowBinding.bind(fourthItem);

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResourceIds.fifthItem;
      View fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }
      SimpleRowBinding binding_fifthItem = SimpleRowBinding.bind(fifthItem);

      id = ResourceIds.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.thumbnailImage;
      UrlImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ResourceIds.listLayout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ResourceIds.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ResourceIds.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = ResourceIds.spacer;
      // Space draws nothing, but it is still required: if the layout lacks it, bind fails here.
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ResourceIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.summaryLayout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = ResourceIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.sixthItem;
      View sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }
      SimpleRowBinding binding_sixthItem = SimpleRowBinding.bind(sixthItem);

      id = ResourceIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.pageTextItem;
      View pageTextItem = ViewBindings.findChildViewById(rootView, id);
      if (pageTextItem == null) {
        break missingId;
      }
      // PageTextBinding.bind casts this included view to ConstraintLayout and needs a textView
      // child inside it, so both page text includes must have that shape.
      PageTextBinding binding_pageTextItem = PageTextBinding.bind(pageTextItem);

      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ResourceIds.secondPageTextItem;
      View secondPageTextItem = ViewBindings.findChildViewById(rootView, id);
      if (secondPageTextItem == null) {
        break missingId;
      }
      PageTextBinding binding_secondPageTextItem = PageTextBinding.bind(secondPageTextItem);

      id = ResourceIds.seventhItem;
      View seventhItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhItem == null) {
        break missingId;
      }
      SimpleRowBinding binding_seventhItem = SimpleRowBinding.bind(seventhItem);

      id = ResourceIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.snsIconLayout;
      // The found view only has to be assignable to GarreZaListIconLayout for this assignment to
      // succeed.
      GarreZaListIconLayout snsIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (snsIconLayout == null) {
        break missingId;
      }

      id = ResourceIds.eighthItem;
      View eighthItem = ViewBindings.findChildViewById(rootView, id);
      if (eighthItem == null) {
        break missingId;
      }
      SimpleRowBinding binding_eighthItem = SimpleRowBinding.bind(eighthItem);

      id = ResourceIds.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = ResourceIds.ninthItem;
      View ninthItem = ViewBindings.findChildViewById(rootView, id);
      if (ninthItem == null) {
        break missingId;
      }
      SimpleRowBinding binding_ninthItem = SimpleRowBinding.bind(ninthItem);

      id = ResourceIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // labelText uses ResourceIds.textView, the same ID PageTextBinding.bind looks for inside
      // each page text item. findChildViewById walks rootView's children in order and returns the
      // first match, so which view is bound here depends on where views with this ID sit in the
      // layout.
      id = ResourceIds.textView;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.tenthItem;
      View tenthItem = ViewBindings.findChildViewById(rootView, id);
      if (tenthItem == null) {
        break missingId;
      }
      SimpleRowBinding binding_tenthItem = SimpleRowBinding.bind(tenthItem);

      // Reached only when every lookup succeeded. The cast needs the root to be a
      // ConstraintLayout, matching rootLayout, and the arguments go in constructor order.
      return new LordeRioListBinding((ConstraintLayout) rootView, headerImage, binding_firstItem,
          binding_secondItem, binding_thirdItem, iconImage, contentLayout, titleText, tagLayout,
          dividerView, badgeImage, bannerImage, binding_fourthItem, subtitleText, footerLayout,
          countText, binding_fifthItem, infoLayout, thumbnailImage, listLayout, actionLayout,
          arrowImage, spacer, closeImage, nameText, summaryLayout, dateText, binding_sixthItem,
          priceText, descriptionText, binding_pageTextItem, scrollView, emptyText,
          binding_secondPageTextItem, binding_seventhItem, hintText, snsIconLayout,
          binding_eighthItem, linkText, binding_ninthItem, bottomLayout, captionText, labelText,
          binding_tenthItem);
    }
    // Runs only after a break; getResourceName turns the failed numeric ID into its full resource
    // name, so the message points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LordeRioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the new root itself, which bind needs; a
    // given parent still supplies layout params. Because addView is called explicitly,
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(LayoutIds.lordeRioList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the binding refers to the same views in
    // both cases.
    return bind(root);
  }
}

/*
 * Binds owner_top_fragment.xml, whose root is a FrameLayout, to typed fields. bind() keeps the 33
 * ids in one array and looks each one up in order into a parallel View array. The private
 * constructor reads that array back by index, casting plain views and passing included rows to
 * SimpleRowBinding.bind or PageTextBinding.bind. Only the array position links an id to its field,
 * so both lists must stay aligned when a view is added or moved.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding3.PageTextBinding;
import app.binding3.SimpleRowBinding;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.feature.fanclublist.GarreZaListIconLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * View binding of res/layout/owner_top_fragment.xml (the owner tab's page); the included menu rows and section
 * titles are bound as SimpleRowBinding and PageTextBinding.
 */
public final class OwnerTopFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind() casts it to FrameLayout and throws ClassCastException if
   * the root is another type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UrlImageView coverImage;

  @NonNull
  public final ImageView coverCameraIcon;

  @NonNull
  public final TextView recommendedSize;

  @NonNull
  public final UrlImageView iconImage;

  @NonNull
  public final ImageView ownerCameraIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final Button showSiteButton;

  @NonNull
  public final TextView publicMessage;

  @NonNull
  public final LinearLayout calloutLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final GarreZaListIconLayout garreZaListIconLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final LinearLayout followerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout paidLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View dividerView;

  /**
   * Held as a nested binding rather than a view: the constructor binds the view found under the
   * include's id.
   */
  @NonNull
  public final PageTextBinding secondPageTextItem;

  @NonNull
  public final SimpleRowBinding firstItem;

  @NonNull
  public final SimpleRowBinding thirdItem;

  @NonNull
  public final SimpleRowBinding sixthItem;

  @NonNull
  public final SimpleRowBinding seventhItem;

  @NonNull
  public final SimpleRowBinding fourthItem;

  @NonNull
  public final SimpleRowBinding secondItem;

  @NonNull
  public final SimpleRowBinding eighthItem;

  @NonNull
  public final SimpleRowBinding ninthItem;

  @NonNull
  public final SimpleRowBinding fifthItem;

  @NonNull
  public final PageTextBinding pageTextItem;

  @NonNull
  public final SimpleRowBinding tenthItem;

  @NonNull
  public final Button addArticleButton;

  /**
   * views must hold exactly the entries bind() produced, in that order; a wrong type at an index
   * throws ClassCastException, and an array shorter than 33 throws ArrayIndexOutOfBoundsException.
   */
  private OwnerTopFragmentBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.coverImage = (UrlImageView) views[0];
    this.coverCameraIcon = (ImageView) views[1];
    this.recommendedSize = (TextView) views[2];
    this.iconImage = (UrlImageView) views[3];
    this.ownerCameraIcon = (ImageView) views[4];
    this.hintText = (TextView) views[5];
    this.menuButton = (ImageView) views[6];
    this.showSiteButton = (Button) views[7];
    this.publicMessage = (TextView) views[8];
    this.calloutLayout = (LinearLayout) views[9];
    this.titleText = (TextView) views[10];
    this.garreZaListIconLayout = (GarreZaListIconLayout) views[11];
    this.tagLayout = (LinearLayout) views[12];
    this.tipLayout = (LinearLayout) views[13];
    this.linkText = (TextView) views[14];
    this.followerLayout = (LinearLayout) views[15];
    this.subtitleText = (TextView) views[16];
    this.paidLayout = (LinearLayout) views[17];
    this.nameText = (TextView) views[18];
    // The cast to View does nothing, so any view found under dividerView is accepted.
    this.dividerView = (View) views[19];
    // Index 20 comes before firstItem at 21: the indices follow the ids array, not the ordinal
    // names, so secondItem sits at 26 and fifthItem at 29.
    this.secondPageTextItem = PageTextBinding.bind(views[20]);
    this.firstItem = SimpleRowBinding.bind(views[21]);
    this.thirdItem = SimpleRowBinding.bind(views[22]);
    this.sixthItem = SimpleRowBinding.bind(views[23]);
    this.seventhItem = SimpleRowBinding.bind(views[24]);
    this.fourthItem = SimpleRowBinding.bind(views[25]);
    this.secondItem = SimpleRowBinding.bind(views[26]);
    this.eighthItem = SimpleRowBinding.bind(views[27]);
    this.ninthItem = SimpleRowBinding.bind(views[28]);
    this.fifthItem = SimpleRowBinding.bind(views[29]);
    this.pageTextItem = PageTextBinding.bind(views[30]);
    this.tenthItem = SimpleRowBinding.bind(views[31]);
    this.addArticleButton = (Button) views[32];
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerTopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OwnerTopFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; when
    // attachToParent is true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.owner_top_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by its id, in the fields' order; the first one missing throws. */
  @NonNull
  public static OwnerTopFragmentBinding bind(@NonNull View rootView) {
    // Entry i fills views[i], which the constructor reads back as a fixed field; for example,
    // R.id.garreZaListIconLayout at index 11 becomes garreZaListIconLayout.
    int[] ids = {
        R.id.coverImage,
        R.id.coverCameraIcon,
        R.id.recommendedSize,
        R.id.iconImage,
        R.id.ownerCameraIcon,
        R.id.hintText,
        R.id.menuButton,
        R.id.showSiteButton,
        R.id.publicMessage,
        R.id.calloutLayout,
        R.id.titleText,
        R.id.garreZaListIconLayout,
        R.id.tagLayout,
        R.id.tipLayout,
        R.id.linkText,
        R.id.followerLayout,
        R.id.subtitleText,
        R.id.paidLayout,
        R.id.nameText,
        R.id.dividerView,
        R.id.secondPageTextItem,
        R.id.firstItem,
        R.id.thirdItem,
        R.id.sixthItem,
        R.id.seventhItem,
        R.id.fourthItem,
        R.id.secondItem,
        R.id.eighthItem,
        R.id.ninthItem,
        R.id.fifthItem,
        R.id.pageTextItem,
        R.id.tenthItem,
        R.id.addArticleButton
    };
    View[] views = new View[ids.length];
    // If titleText is absent, indices 0 to 9 were filled and the loop throws at i = 10, naming
    // that id.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // getResourceName gives the id's package:type/name form; it throws
        // Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Reached only after every entry was found, so no field ends up null.
    return new OwnerTopFragmentBinding((FrameLayout) rootView, views);
  }
}

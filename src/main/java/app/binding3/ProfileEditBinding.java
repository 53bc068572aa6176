/*
 * Binds the root and twenty-nine child views of LayoutIds.profile_edit: images, two URL-backed
 * image views, text inputs, a chip group, three switches, a save button and four footer texts.
 * inflate builds the tree detached and passes its root to bind, which checks every child id in a
 * fixed order before calling the private constructor. A single absent view makes the whole bind
 * fail with a NullPointerException naming the first missing id. A view of the wrong class makes it
 * fail with a ClassCastException. Several field names differ from the ids they are read from, so a
 * layout change must follow the ids in bind, not the field names.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Only bind can create an instance, so each public field is non-null once a binding exists.
 */
public final class ProfileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Read from ResourceIds.thumbImage, the same id TagSearchBinding binds as its backButton.
   */
  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView bannerImage;

  /**
   * photoView and coverPhoto are both UrlImageView and are read from ResourceIds.photoView and
   * ResourceIds.coverPhoto respectively.
   */
  @NonNull
  public final UrlImageView photoView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout sectionLayout;

  /**
   * notifySwitch, privacySwitch and alertSwitch are all SwitchCompat; only the latter two have
   * their own ConstraintLayout fields, privacyLayout and alertLayout.
   */
  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ChipGroup tagGroup;

  @NonNull
  public final TextView labelText;

  /**
   * Read from ResourceIds.contentLayout, an id that HeaderBinding and TagSearchBinding also bind
   * under other names.
   */
  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final UrlImageView coverPhoto;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView infoText;

  /**
   * A MaterialButton read from ResourceIds.actionText; the profile_edit view under that id must be
   * a MaterialButton, or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton saveButton;

  /**
   * Typed as plain View, so any view class under ResourceIds.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText bioInput;

  @NonNull
  public final ConstraintLayout privacyLayout;

  @NonNull
  public final SwitchCompat privacySwitch;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final SwitchCompat alertSwitch;

  @NonNull
  public final TextView hintText;

  /**
   * footerText1 to footerText4 are read from ResourceIds.dateText, secondaryText, commentText and
   * noteText in that order, not from ids named after the fields.
   */
  @NonNull
  public final TextView footerText1;

  @NonNull
  public final TextView footerText2;

  @NonNull
  public final TextView footerText3;

  @NonNull
  public final TextView footerText4;

  /**
   * Takes all thirty views by position; arguments of the same type can be swapped without a
   * compile error, so the call in bind must match this order.
   */
  private ProfileEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView thumbImage, @NonNull MaterialCardView cardView,
      @NonNull ImageView bannerImage, @NonNull UrlImageView photoView, @NonNull TextView titleText,
      @NonNull ConstraintLayout sectionLayout, @NonNull SwitchCompat notifySwitch,
      @NonNull TextView subtitleText, @NonNull ChipGroup tagGroup, @NonNull TextView labelText,
      @NonNull ConstraintLayout formLayout, @NonNull UrlImageView coverPhoto,
      @NonNull TextView nameText, @NonNull TextView infoText, @NonNull MaterialButton saveButton,
      @NonNull View divider, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatEditText nameInput, @NonNull AppCompatEditText bioInput,
      @NonNull ConstraintLayout privacyLayout, @NonNull SwitchCompat privacySwitch,
      @NonNull ConstraintLayout alertLayout, @NonNull SwitchCompat alertSwitch,
      @NonNull TextView hintText, @NonNull TextView footerText1, @NonNull TextView footerText2,
      @NonNull TextView footerText3, @NonNull TextView footerText4) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.thumbImage = thumbImage;
    this.cardView = cardView;
    this.bannerImage = bannerImage;
    this.photoView = photoView;
    this.titleText = titleText;
    this.sectionLayout = sectionLayout;
    this.notifySwitch = notifySwitch;
    this.subtitleText = subtitleText;
    this.tagGroup = tagGroup;
    this.labelText = labelText;
    this.formLayout = formLayout;
    this.coverPhoto = coverPhoto;
    this.nameText = nameText;
    this.infoText = infoText;
    this.saveButton = saveButton;
    this.divider = divider;
    this.scrollView = scrollView;
    this.nameInput = nameInput;
    this.bioInput = bioInput;
    this.privacyLayout = privacyLayout;
    this.privacySwitch = privacySwitch;
    this.alertLayout = alertLayout;
    this.alertSwitch = alertSwitch;
    this.hintText = hintText;
    this.footerText1 = footerText1;
    this.footerText2 = footerText2;
    this.footerText3 = footerText3;
    this.footerText4 = footerText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, which bind searches and
    // casts; with true it would return parent.
    View root = inflater.inflate(LayoutIds.profile_edit, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return ProfileEditBinding.bind(root);
  }

  @NonNull
  public static ProfileEditBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Every step stores id before its lookup, so a break leaves id on the first failing id; with
    // nameInput and hintText both absent, the message names nameInput because its step runs
    // earlier.
    missingId: {
      id = ResourceIds.iconImage;
      // findChildViewById searches the root's children rather than the root itself and returns
      // null if the root is not a ViewGroup, which makes this first step the one reported.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = ResourceIds.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = ResourceIds.photoView;
      UrlImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.sectionLayout;
      ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = ResourceIds.notifySwitch;
      SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.tagGroup;
      ChipGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ResourceIds.coverPhoto;
      UrlImageView coverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (coverPhoto == null) {
        break missingId;
      }

      id = ResourceIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ResourceIds.actionText;
      // A view of another class under actionText throws ClassCastException at this assignment
      // instead of breaking out.
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.nameInput;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ResourceIds.bioInput;
      AppCompatEditText bioInput = ViewBindings.findChildViewById(rootView, id);
      if (bioInput == null) {
        break missingId;
      }

      id = ResourceIds.privacyLayout;
      ConstraintLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = ResourceIds.privacySwitch;
      SwitchCompat privacySwitch = ViewBindings.findChildViewById(rootView, id);
      if (privacySwitch == null) {
        break missingId;
      }

      id = ResourceIds.alertLayout;
      ConstraintLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = ResourceIds.alertSwitch;
      SwitchCompat alertSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alertSwitch == null) {
        break missingId;
      }

      id = ResourceIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The four footer steps run last, so their ids are reported only when every earlier view was
      // found.
      id = ResourceIds.dateText;
      TextView footerText1 = ViewBindings.findChildViewById(rootView, id);
      if (footerText1 == null) {
        break missingId;
      }

      id = ResourceIds.secondaryText;
      TextView footerText2 = ViewBindings.findChildViewById(rootView, id);
      if (footerText2 == null) {
        break missingId;
      }

      id = ResourceIds.commentText;
      TextView footerText3 = ViewBindings.findChildViewById(rootView, id);
      if (footerText3 == null) {
        break missingId;
      }

      id = ResourceIds.noteText;
      TextView footerText4 = ViewBindings.findChildViewById(rootView, id);
      if (footerText4 == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed; the cast requires the profile_edit
      // root element to be a ConstraintLayout.
      return new ProfileEditBinding((ConstraintLayout) rootView, iconImage, thumbImage, cardView,
          bannerImage, photoView, titleText, sectionLayout, notifySwitch, subtitleText, tagGroup,
          labelText, formLayout, coverPhoto, nameText, infoText, saveButton, divider, scrollView,
          nameInput, bioInput, privacyLayout, privacySwitch, alertLayout, alertSwitch, hintText,
          footerText1, footerText2, footerText3, footerText4);
    }
    // getResourceName resolves the id left by the failed step into a package:type/entry name for
    // the message; it throws Resources.NotFoundException if the resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

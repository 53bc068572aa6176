package app.settings.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.AddressViewModel;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Abstract data binding for the address form layout; a generated subclass supplies the setters and
 * rebinding.
 */
public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final AppCompatEditText addressInput;

  @NonNull
  public final FrameLayout addressContainer;

  /**
   * Header, footer and type rows are nested checkable item bindings, each with its own title,
   * count and enabled values to set.
   */
  @NonNull
  public final CheckableItemBinding headerBinding;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView counterLabel;

  @NonNull
  public final TextView helperLabel;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView labelStart;

  @NonNull
  public final TextView labelEnd;

  @NonNull
  public final TextView labelBottom;

  @NonNull
  public final View dividerSection;

  @NonNull
  public final TextView sectionLabel;

  @NonNull
  public final FrameLayout sectionContainer;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final CheckableItemBinding footerBinding;

  @NonNull
  public final MSpinner countrySpinner;

  @NonNull
  public final UrlImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final UrlImageView bannerImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final TextView checkLabel;

  @NonNull
  public final View checkDivider;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final MSpinner typeSpinner;

  @NonNull
  public final FrameLayout typeContainer;

  @NonNull
  public final CheckableItemBinding typeBinding;

  @NonNull
  public final AppCompatEditText quantityInput;

  @NonNull
  public final AppCompatEditText noteInput;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerExtra;

  @NonNull
  public final TextView extraLabel;

  @NonNull
  public final FrameLayout extraContainer;

  @NonNull
  public final AppCompatEditText extraInput;

  @NonNull
  public final AppCompatEditText extraNoteInput;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final ImageView summaryIcon;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final View detailDivider;

  @NonNull
  public final AppCompatEditText detailInput;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final FrameLayout detailContainer;

  @NonNull
  public final AppCompatEditText detailNoteInput;

  @NonNull
  public final TextView detailHint;

  @NonNull
  public final FrameLayout detailExtraContainer;

  @NonNull
  public final TextView footnoteLabel;

  @NonNull
  public final View footnoteDivider;

  @NonNull
  public final AppCompatEditText footnoteInput;

  @NonNull
  public final TextView footnoteHint;

  @NonNull
  public final FrameLayout footnoteContainer;

  @NonNull
  public final AppCompatEditText footnoteNoteInput;

  @NonNull
  public final TextView footnoteAltLabel;

  @NonNull
  public final FrameLayout footnoteAltContainer;

  @NonNull
  public final MSpinner regionSpinner;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView scrollLabel;

  @NonNull
  public final FrameLayout scrollContainer;

  @NonNull
  public final TextView scrollFooterLabel;

  /**
   * Bindable so that setting the listener notifies observers and schedules a rebind of the
   * expressions that use it.
   */
  @Bindable
  protected AddressViewModel mFormListener;

  /**
   * Bindable close listener for the spinners, applied by the generated subclass on the next
   * rebind.
   */
  @Bindable
  protected MSpinner.OnSpinnerCloseListener mSelectionListener;

  /**
   * The view arguments must arrive in the order the generated subclass passes them; two views of
   * one type in swapped positions would still compile and be bound to the wrong fields.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText nameInput, AppCompatEditText emailInput, AppCompatEditText phoneInput,
      View dividerTop, View dividerMiddle, View dividerBottom, TextView titleLabel,
      FrameLayout titleContainer, AppCompatEditText addressInput, FrameLayout addressContainer,
      CheckableItemBinding headerBinding, TextView errorLabel, TextView hintLabel,
      TextView counterLabel, TextView helperLabel, Space spacer, TextView labelStart,
      TextView labelEnd, TextView labelBottom, View dividerSection, TextView sectionLabel,
      FrameLayout sectionContainer, FrameLayout footerContainer,
      CheckableItemBinding footerBinding, MSpinner countrySpinner, UrlImageView avatarImage,
      ImageView badgeImage, UrlImageView bannerImage, ImageView arrowImage, TextView valueLabel,
      AppCompatCheckBox agreeCheckBox, TextView checkLabel, View checkDivider, TextView priceLabel,
      MSpinner typeSpinner, FrameLayout typeContainer, CheckableItemBinding typeBinding,
      AppCompatEditText quantityInput, AppCompatEditText noteInput, AppCompatEditText codeInput,
      View dividerLeft, View dividerRight, View dividerEnd, View dividerExtra, TextView extraLabel,
      FrameLayout extraContainer, AppCompatEditText extraInput,
      AppCompatEditText extraNoteInput, ConstraintLayout summaryLayout, TextView summaryLabel,
      ImageView summaryIcon, ConstraintLayout detailLayout, View detailDivider,
      AppCompatEditText detailInput, TextView detailLabel, FrameLayout detailContainer,
      AppCompatEditText detailNoteInput, TextView detailHint,
      FrameLayout detailExtraContainer, TextView footnoteLabel, View footnoteDivider,
      AppCompatEditText footnoteInput, TextView footnoteHint,
      FrameLayout footnoteContainer, AppCompatEditText footnoteNoteInput,
      TextView footnoteAltLabel, FrameLayout footnoteAltContainer, MSpinner regionSpinner,
      NestedScrollView scrollView, TextView scrollLabel, FrameLayout scrollContainer,
      TextView scrollFooterLabel) {
    // The local field count is passed through to the base class, which sizes its tracking of
    // observable fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.titleLabel = titleLabel;
    this.titleContainer = titleContainer;
    this.addressInput = addressInput;
    this.addressContainer = addressContainer;
    this.headerBinding = headerBinding;
    this.errorLabel = errorLabel;
    this.hintLabel = hintLabel;
    this.counterLabel = counterLabel;
    this.helperLabel = helperLabel;
    this.spacer = spacer;
    this.labelStart = labelStart;
    this.labelEnd = labelEnd;
    this.labelBottom = labelBottom;
    this.dividerSection = dividerSection;
    this.sectionLabel = sectionLabel;
    this.sectionContainer = sectionContainer;
    this.footerContainer = footerContainer;
    this.footerBinding = footerBinding;
    this.countrySpinner = countrySpinner;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.bannerImage = bannerImage;
    this.arrowImage = arrowImage;
    this.valueLabel = valueLabel;
    this.agreeCheckBox = agreeCheckBox;
    this.checkLabel = checkLabel;
    this.checkDivider = checkDivider;
    this.priceLabel = priceLabel;
    this.typeSpinner = typeSpinner;
    this.typeContainer = typeContainer;
    this.typeBinding = typeBinding;
    this.quantityInput = quantityInput;
    this.noteInput = noteInput;
    this.codeInput = codeInput;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.dividerEnd = dividerEnd;
    this.dividerExtra = dividerExtra;
    this.extraLabel = extraLabel;
    this.extraContainer = extraContainer;
    this.extraInput = extraInput;
    this.extraNoteInput = extraNoteInput;
    this.summaryLayout = summaryLayout;
    this.summaryLabel = summaryLabel;
    this.summaryIcon = summaryIcon;
    this.detailLayout = detailLayout;
    this.detailDivider = detailDivider;
    this.detailInput = detailInput;
    this.detailLabel = detailLabel;
    this.detailContainer = detailContainer;
    this.detailNoteInput = detailNoteInput;
    this.detailHint = detailHint;
    this.detailExtraContainer = detailExtraContainer;
    this.footnoteLabel = footnoteLabel;
    this.footnoteDivider = footnoteDivider;
    this.footnoteInput = footnoteInput;
    this.footnoteHint = footnoteHint;
    this.footnoteContainer = footnoteContainer;
    this.footnoteNoteInput = footnoteNoteInput;
    this.footnoteAltLabel = footnoteAltLabel;
    this.footnoteAltContainer = footnoteAltContainer;
    this.regionSpinner = regionSpinner;
    this.scrollView = scrollView;
    this.scrollLabel = scrollLabel;
    this.scrollContainer = scrollContainer;
    this.scrollFooterLabel = scrollFooterLabel;
  }

  /**
   * Nullable, so the form listener can be cleared by passing null.
   */
  public abstract void setFormListener(@Nullable AddressViewModel FormListener);

  /**
   * Nullable, so the spinner close listener can be detached by passing null.
   */
  public abstract void setSelectionListener(
      @Nullable MSpinner.OnSpinnerCloseListener SelectionListener);
}

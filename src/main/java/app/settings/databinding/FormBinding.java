/*
 * Gives fixed references to every view of an identity and address form: the header and scroll
 * view, three MSpinner pickers each with a frame, a set of text inputs, message and description
 * texts, a checkbox, two image slots with delete icons, and a save text. Two bindable values sit
 * beside the views, the AddressViewModel and a spinner-close listener. Their getters are concrete,
 * while their setters are abstract, so how a change reaches the views lies with the subclass.
 */
package app.settings.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.AddressViewModel;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Data binding of the identification form (res/layout/setting_identification_form.xml, SettingFragment):
 * the user's name, address and telephone, the country and prefecture, the chosen document with its
 * one or two images; the generated subclass (FormBindingImpl) binds the inputs to the form.
 */
public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout countrySetting;

  @NonNull
  public final MSpinner countrySpinner;

  @NonNull
  public final AppCompatEditText lastNameInput;

  @NonNull
  public final AppCompatEditText firstNameInput;

  @NonNull
  public final AppCompatEditText lastKanaInput;

  @NonNull
  public final AppCompatEditText firstKanaInput;

  @NonNull
  public final AppCompatEditText postalCodeInput;

  @NonNull
  public final FrameLayout addressPrefecture;

  @NonNull
  public final MSpinner prefectureSpinner;

  @NonNull
  public final AppCompatEditText cityInput;

  @NonNull
  public final AppCompatEditText address1Input;

  @NonNull
  public final AppCompatEditText address2Input;

  @NonNull
  public final AppCompatEditText telInput;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout documentSpinnerFrame;

  @NonNull
  public final MSpinner documentSpinner;

  /**
   * This is a nested binding for an included checkable-item row, not a view. Change that row
   * through its own setTitle, setCount and setEnabled.
   */
  @NonNull
  public final CheckableItemBinding typeBinding;

  @NonNull
  public final TextView documentDescription;

  @NonNull
  public final AppCompatCheckBox documentCheck;

  @NonNull
  public final UrlImageView document1;

  @NonNull
  public final ImageView document1Delete;

  @NonNull
  public final TextView document2Description;

  @NonNull
  public final UrlImageView document2;

  @NonNull
  public final ImageView document2Delete;

  @NonNull
  public final TextView settingSave;

  /**
   * Null until setForm runs; getForm returns it as is.
   */
  @Bindable
  protected AddressViewModel mForm;

  /**
   * Null until setSelectionListener runs.
   */
  @Bindable
  protected MSpinner.OnSpinnerCloseListener mSelectionListener;

  /**
   * Arguments are assigned by position, and many share a type: nine AppCompatEditText, four
   * TextView, three MSpinner, three FrameLayout and three ImageView. Swapping two of the same type
   * still compiles but wires the wrong view to a field.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerBack, NestedScrollView scrollView, FrameLayout countrySetting,
      MSpinner countrySpinner, AppCompatEditText lastNameInput, AppCompatEditText firstNameInput,
      AppCompatEditText lastKanaInput, AppCompatEditText firstKanaInput,
      AppCompatEditText postalCodeInput, FrameLayout addressPrefecture, MSpinner prefectureSpinner,
      AppCompatEditText cityInput, AppCompatEditText address1Input, AppCompatEditText address2Input,
      AppCompatEditText telInput, TextView message, FrameLayout documentSpinnerFrame,
      MSpinner documentSpinner, CheckableItemBinding typeBinding, TextView documentDescription,
      AppCompatCheckBox documentCheck, UrlImageView document1, ImageView document1Delete,
      TextView document2Description, UrlImageView document2, ImageView document2Delete,
      TextView settingSave) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBack = headerBack;
    this.scrollView = scrollView;
    this.countrySetting = countrySetting;
    this.countrySpinner = countrySpinner;
    this.lastNameInput = lastNameInput;
    this.firstNameInput = firstNameInput;
    this.lastKanaInput = lastKanaInput;
    this.firstKanaInput = firstKanaInput;
    this.postalCodeInput = postalCodeInput;
    this.addressPrefecture = addressPrefecture;
    this.prefectureSpinner = prefectureSpinner;
    this.cityInput = cityInput;
    this.address1Input = address1Input;
    this.address2Input = address2Input;
    this.telInput = telInput;
    this.message = message;
    this.documentSpinnerFrame = documentSpinnerFrame;
    this.documentSpinner = documentSpinner;
    this.typeBinding = typeBinding;
    this.documentDescription = documentDescription;
    this.documentCheck = documentCheck;
    this.document1 = document1;
    this.document1Delete = document1Delete;
    this.document2Description = document2Description;
    this.document2 = document2;
    this.document2Delete = document2Delete;
    this.settingSave = settingSave;
  }

  @Nullable
  public AddressViewModel getForm() {
    return mForm;
  }

  @Nullable
  public MSpinner.OnSpinnerCloseListener getSelectionListener() {
    return mSelectionListener;
  }

  /**
   * Nullable, so the form can be cleared by passing null.
   */
  public abstract void setForm(@Nullable AddressViewModel form);

  /**
   * Accepts null, which leaves the stored listener empty.
   */
  public abstract void setSelectionListener(
      @Nullable MSpinner.OnSpinnerCloseListener SelectionListener);
}

/*
 * Binds the identification form in two stages. The constructor finds the views and fills the three
 * spinners once. The first executeBindings after a form is set copies the form's
 * IndividualInformation and postal code into the inputs, attaches watchers that write every edit
 * back, and hooks the country and prefecture spinners to setters on the same information object.
 * formBound limits that wiring to once per form, and setForm clears it so a new form is wired
 * again. The close listener is set separately and shared by all three spinners.
 */
package app.settings.databinding;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import app.article.list.CellArrayAdapter;
import app.article2.CountryCode;
import app.settings.AddressViewModel;
import app.settings.IdentificationDocuments;
import com.dalvorix.skiyaki.bitfanUser.R;
import app.verify.DocumentItem;
import com.dalvorix.skiyaki.bitfanUser.models.data.user.IndividualInformation;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;
import profile.attributes.Prefecture;

/**
 * The identification form's binding as the data binding compiler writes it for the layout's
 * expressions: the inputs show the form's copy of the user's information and write their edits
 * back (the postal code into the form's postalCode, which looks the address up; the found address
 * then shows in the prefecture, city and street), the spinners
 * offer the countries, prefectures and documents and store the chosen country and prefecture,
 * and the spinners report their closing to the selection listener.
 */
public class FormBindingImpl extends FormBinding {
  /**
   * True once the current form is wired; later rebinds then skip setting the text again and adding
   * more watchers to the same inputs. Only setForm clears it.
   */
  private boolean formBound = false;

  public FormBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.header_back),
        root.findViewById(R.id.scroll_view),
        root.findViewById(R.id.country_setting),
        root.findViewById(R.id.country_spinner),
        root.findViewById(R.id.last_name_input),
        root.findViewById(R.id.first_name_input),
        root.findViewById(R.id.last_kana_input),
        root.findViewById(R.id.first_kana_input),
        root.findViewById(R.id.postal_code_input),
        root.findViewById(R.id.address_prefecture),
        root.findViewById(R.id.prefecture_spinner),
        root.findViewById(R.id.city_input),
        root.findViewById(R.id.address_1_input),
        root.findViewById(R.id.address_2_input),
        root.findViewById(R.id.tel_input),
        root.findViewById(R.id.message),
        root.findViewById(R.id.document_spinner_frame),
        root.findViewById(R.id.document_spinner),
        CheckableItemBinding.bind(root.findViewById(R.id.type_binding)),
        root.findViewById(R.id.document_description),
        root.findViewById(R.id.document_check),
        root.findViewById(R.id.document_1),
        root.findViewById(R.id.document_1_delete),
        root.findViewById(R.id.document_2_description),
        root.findViewById(R.id.document_2),
        root.findViewById(R.id.document_2_delete),
        root.findViewById(R.id.setting_save));
    // Clears the inflated root's tag, then tags the root with this binding so the binding can be
    // found again from the view.
    root.setTag(null);
    setRootTag(root);
    Context context = root.getContext();
    // Each spinner is filled with cells pairing an item with its label; the casts in
    // executeBindings must match the item type each spinner was filled with here.
    List<CellArrayAdapter.Cell> countries = new ArrayList<>();
    for (CountryCode country : CountryCode.Companion.getNotDefaultValues()) {
      countries.add(new CellArrayAdapter.Cell(country, country.getName()));
    }
    countrySpinner.setAdapter(new CellArrayAdapter(context, countries));
    List<CellArrayAdapter.Cell> prefectures = new ArrayList<>();
    for (Prefecture prefecture : Prefecture.values()) {
      prefectures.add(new CellArrayAdapter.Cell(prefecture, prefecture.getLabel(context)));
    }
    prefectureSpinner.setAdapter(new CellArrayAdapter(context, prefectures));
    List<CellArrayAdapter.Cell> documents = new ArrayList<>();
    for (DocumentItem document : IdentificationDocuments.INSTANCE.getEntries()) {
      documents.add(new CellArrayAdapter.Cell(document, context.getString(document.nameRes())));
    }
    documentSpinner.setAdapter(new CellArrayAdapter(context, documents));
    invalidateAll();
  }

  @Override
  public void setForm(@Nullable AddressViewModel form) {
    // Clearing formBound before requesting a rebind makes the next executeBindings wire the new
    // form even when another one was already bound.
    mForm = form;
    formBound = false;
    requestRebind();
  }

  @Override
  public void setSelectionListener(@Nullable MSpinner.OnSpinnerCloseListener SelectionListener) {
    mSelectionListener = SelectionListener;
    countrySpinner.setOnSpinnerCloseListener(SelectionListener);
    prefectureSpinner.setOnSpinnerCloseListener(SelectionListener);
    documentSpinner.setOnSpinnerCloseListener(SelectionListener);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is handled by id, so the form and listener are set only through their own
    // setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending only while a form is set and not yet wired; with no form there is nothing to bind.
    return mForm != null && !formBound;
  }

  @Override
  protected void executeBindings() {
    AddressViewModel form = mForm;
    if (form == null || formBound) {
      return;
    }
    formBound = true;
    IndividualInformation info = form.getIndividualInformation();
    // Each input shows the current value, or empty text for null, and then copies every later edit
    // into the matching setter.
    bindText(lastNameInput, info::getLastName, info::setLastName);
    bindText(firstNameInput, info::getFirstName, info::setFirstName);
    bindText(lastKanaInput, info::getLastKana, info::setLastKana);
    bindText(firstKanaInput, info::getFirstKana, info::setFirstKana);
    bindText(postalCodeInput, () -> form.getPostalCode().getValue(), form.getPostalCode()::setValue);
    bindText(cityInput, info::getDomesticCity, info::setDomesticCity);
    bindText(address1Input, info::getDomesticAddress1, info::setDomesticAddress1);
    bindText(address2Input, info::getDomesticAddress2, info::setDomesticAddress2);
    bindText(telInput, info::getDomesticTel1, info::setDomesticTel1);
    countrySpinner.setOnItemSelectedListener(new Chosen(item -> info.setCountry(((CountryCode) item).getCode())));
    // The prefecture's numeric code is stored as a string: a prefecture whose getCode() is 13 is
    // stored as "13".
    prefectureSpinner.setOnItemSelectedListener(new Chosen(item -> info.setDomesticPrefectureId(String.valueOf(((Prefecture) item).getCode()))));
    // The found-address observer is registered only if a lifecycle owner is already set at the
    // moment the form is wired.
    if (getLifecycleOwner() != null) {
      // The posted value is not read. The views are reset from getPrefectureIndex and the
      // information object, which must already hold the found city and first address line. Setting
      // the text fires the watchers, which write the same values back.
      form.getFoundAddress().observe(getLifecycleOwner(), address -> {
        prefectureSpinner.setSelection(form.getPrefectureIndex());
        cityInput.setText(info.getDomesticCity());
        address1Input.setText(info.getDomesticAddress1());
      });
    }
  }

  /**
   * The text is set before the watcher is added, so the initial value is not written back. Every
   * later change is written, including setText calls made in code.
   */
  private static void bindText(EditText input, Supplier<String> read, Consumer<String> write) {
    String value = read.get();
    input.setText(value == null ? "" : value);
    input.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        write.accept(s.toString());
      }
    });
  }

  /** Stores the chosen entry of a spinner. */
  private static final class Chosen implements AdapterView.OnItemSelectedListener {
    /**
     * Receives the spinner's item rather than its label; each caller casts it to its own spinner's
     * item type.
     */
    private final Consumer<Object> store;

    Chosen(Consumer<Object> store) {
      this.store = store;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      store.accept(parent.getItemAtPosition(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
  }
}

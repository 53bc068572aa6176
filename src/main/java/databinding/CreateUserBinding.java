/*
 * Resolves the sign-up form's eleven views eagerly. inflate builds the tree, and the private
 * constructor fills each field through find, in declaration order. Because the lookups sit in the
 * constructor rather than in a bind method, inflate is the only way to get an instance, and an
 * already existing view tree cannot be wrapped. Gender, country and prefecture each have both an
 * EditText and an MSpinner field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of res/layout/create_user.xml, the sign-up form (nickname, gender, birth date, country, prefecture).
 */
public final class CreateUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final EditText gender;

  @NonNull
  public final MSpinner genderSpinner;

  @NonNull
  public final EditText birthDate;

  @NonNull
  public final EditText country;

  @NonNull
  public final MSpinner countrySpinner;

  @NonNull
  public final LinearLayout prefectureLayout;

  @NonNull
  public final EditText prefecture;

  @NonNull
  public final MSpinner prefectureSpinner;

  @NonNull
  public final MaterialButton buttonNext;

  /**
   * Runs the lookups from name_input down to button_next; the first one that fails throws, so no
   * later field is looked up and no binding is returned.
   */
  private CreateUserBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.nameInput = find(rootView, R.id.name_input);
    this.nickname = find(rootView, R.id.nickname);
    this.gender = find(rootView, R.id.gender);
    this.genderSpinner = find(rootView, R.id.gender_spinner);
    this.birthDate = find(rootView, R.id.birth_date);
    this.country = find(rootView, R.id.country);
    this.countrySpinner = find(rootView, R.id.country_spinner);
    this.prefectureLayout = find(rootView, R.id.prefecture_layout);
    this.prefecture = find(rootView, R.id.prefecture);
    this.prefectureSpinner = find(rootView, R.id.prefecture_spinner);
    this.buttonNext = find(rootView, R.id.button_next);
  }

  /**
   * T is inferred from the field being assigned, so a view found under the ID but of another class
   * fails with ClassCastException at that assignment. A view not found at all throws
   * NullPointerException naming the ID's resource name, for example the gender_spinner entry when
   * only that view is absent.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static CreateUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout's own root instead of
    // parent, which the cast below needs.
    View root = inflater.inflate(R.layout.create_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException before any lookup
    // runs.
    return new CreateUserBinding((LinearLayout) root);
  }
}

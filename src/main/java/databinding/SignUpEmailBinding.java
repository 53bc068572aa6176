/*
 * Binds sign_up_email, the email sign-up form: back button, email and password fields, info text,
 * sign-up button and receive-setting button under a LinearLayout. bind checks each id in order and
 * throws on the first absent view, using the helper missing to build the exception instead of a
 * labeled block; the message matches the other bindings.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.google.android.material.button.MaterialButton;

/** View binding of sign_up_email.xml, the sign-up-by-email form. */
public final class SignUpEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialButton here, where the other screens use a TextView or ImageButton for their back
   * button.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final MaterialButton signUpButton;

  @NonNull
  public final MaterialButton receiveSettingButton;

  private SignUpEmailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull EditText email, @NonNull EditText password, @NonNull TextView infoText, @NonNull MaterialButton signUpButton, @NonNull MaterialButton receiveSettingButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.email = email;
    this.password = password;
    this.infoText = infoText;
    this.signUpButton = signUpButton;
    this.receiveSettingButton = receiveSettingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so missing(rootView, id) always receives the id whose
    // lookup returned null.
    id = R.id.back_button;
    MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      throw missing(rootView, id);
    }
    id = R.id.email;
    EditText email = ViewBindings.findChildViewById(rootView, id);
    if (email == null) {
      throw missing(rootView, id);
    }
    id = R.id.password;
    EditText password = ViewBindings.findChildViewById(rootView, id);
    if (password == null) {
      throw missing(rootView, id);
    }
    id = R.id.info_text;
    TextView infoText = ViewBindings.findChildViewById(rootView, id);
    if (infoText == null) {
      throw missing(rootView, id);
    }
    id = R.id.sign_up_button;
    MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
    if (signUpButton == null) {
      throw missing(rootView, id);
    }
    // Checked last: with both sign_up_button and receive_setting_button absent, the exception
    // names sign_up_button.
    id = R.id.receive_setting_button;
    MaterialButton receiveSettingButton = ViewBindings.findChildViewById(rootView, id);
    if (receiveSettingButton == null) {
      throw missing(rootView, id);
    }
    return new SignUpEmailBinding((LinearLayout) rootView, backButton, email, password, infoText, signUpButton, receiveSettingButton);
  }

  /**
   * Returns rather than throws the exception, so each caller writes throw and the compiler sees
   * the branch end; getResourceName gives the full name of id, and an id with no resource entry
   * makes it throw Resources.NotFoundException instead.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

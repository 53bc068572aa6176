/*
 * Binds a profile settings screen with a back icon, a language-setting layout, a container frame,
 * a language spinner, a save text and an included checkable-item row. inflate and bind follow the
 * same find-or-throw path as the other bindings in this package. The last child is bound through
 * CheckableItemBinding, so the holder exposes that row as a data binding rather than as a bare
 * view.
 */
package app.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.settings.BindingTags;
import app.settings.ResourceIds;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout languageSetting;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MSpinner languageSpinner;

  @NonNull
  public final TextView saveButton;

  /**
   * The included row's data binding; set its title, count and enabled values through it.
   */
  @NonNull
  public final CheckableItemBinding includedBinding;

  private ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout languageSetting, @NonNull FrameLayout container,
      @NonNull MSpinner languageSpinner, @NonNull TextView saveButton,
      @NonNull CheckableItemBinding includedBinding) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.languageSetting = languageSetting;
    this.container = container;
    this.languageSpinner = languageSpinner;
    this.saveButton = saveButton;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters here; the explicit addView below needs it non-null.
    View root = inflater.inflate(BindingTags.t_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set.
    int id;
    missingId: {
      // Several fields use shared ids: the back button is ResourceIds.icon, the language setting
      // is ResourceIds.contentLayout and the save button is ResourceIds.label. Renaming any of
      // these in the layout breaks the lookup here.
      id = ResourceIds.icon;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout languageSetting = ViewBindings.findChildViewById(rootView, id);
      if (languageSetting == null) {
        break missingId;
      }

      id = ResourceIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.spinner;
      MSpinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = ResourceIds.label;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ResourceIds.includedBinding;
      // Fetched as a plain View because its own binding class binds it in the next step.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Runs only after every plain lookup has succeeded. An error raised inside this call is not
      // turned into the missing-id message below.
      CheckableItemBinding binding_includedBinding = CheckableItemBinding.bind(includedBinding);

      return new ProfileBinding((ConstraintLayout) rootView, backButton, languageSetting, container,
          languageSpinner, saveButton, binding_includedBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

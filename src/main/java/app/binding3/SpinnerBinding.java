/*
 * inflate builds the spinner layout from LayoutIds.spinner and passes its root to bind. bind finds
 * four required views and one included header in a fixed order. Each lookup records its ID before
 * searching, so when a view is missing, the labeled block is left and the exception names that ID.
 * When all are found, the root, cast to ConstraintLayout, goes with the views to the private
 * constructor.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.article.databinding.HeaderBinding;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the languageSpinner layout: an image, a container, a frame, an MSpinner and an included
 * header with its own binding.
 */
public final class SpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout languageSetting;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final MSpinner languageSpinner;

  /**
   * Holds the object built by HeaderBinding.bind from the included view, not the view itself.
   */
  @NonNull
  public final HeaderBinding includedBinding;

  private SpinnerBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backButton,
      @NonNull ConstraintLayout languageSetting, @NonNull FrameLayout frameLayout,
      @NonNull MSpinner languageSpinner, @NonNull HeaderBinding includedBinding) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.languageSetting = languageSetting;
    this.frameLayout = frameLayout;
    this.languageSpinner = languageSpinner;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so bind gets the new root; attaching happens only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.imageView;
      // backButton is looked up with ResourceIds.imageView, not an ID named after the field.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The languageSetting field is found through ResourceIds.infoLayout, the ID
      // LordeRioListBinding uses for its infoLayout field. Renaming either the field or the ID here
      // changes which view is bound.
      id = ResourceIds.infoLayout;
      ConstraintLayout languageSetting = ViewBindings.findChildViewById(rootView, id);
      if (languageSetting == null) {
        break missingId;
      }

      id = ResourceIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.spinner;
      MSpinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = ResourceIds.includedBinding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Any exception from HeaderBinding.bind leaves this method directly, without the message
      // built below.
      HeaderBinding binding_includedBinding = HeaderBinding.bind(includedBinding);

      return new SpinnerBinding((ConstraintLayout) rootView, backButton, languageSetting,
          frameLayout, languageSpinner, binding_includedBinding);
    }
    // Reached only after a break, so id is the first ID in lookup order that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

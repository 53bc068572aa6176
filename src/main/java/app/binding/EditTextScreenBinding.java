/*
 * Wraps an already-inflated `ConstraintLayout` screen and its eight required child views. Two of
 * those views are `UrlImageView` and one is the app's own `EditText` class rather than the
 * platform widget. `bind` is the only entry point. It resolves each child through
 * `ViewBindings.findChildViewById` and passes them all to the private constructor, so no instance
 * exists with a view left unresolved.
 */
package app.binding;

import app.groupchat.ViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.EditText;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class EditTextScreenBinding implements ViewBinding {
  /**
   * Returned by `getRoot` with the narrower `ConstraintLayout` type that the cast in `bind`
   * guarantees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UrlImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final UrlImageView urlImage;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button backButton;

  /**
   * Arguments follow the order of the lookups in `bind`. Two pairs share a type (`UrlImageView`
   * and `ConstraintLayout`), so swapping `iconImage` and `urlImage`, or `contentLayout` and
   * `footerLayout`, would still compile; positions must stay aligned.
   */
  private EditTextScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull UrlImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull UrlImageView urlImage, @NonNull EditText editText,
      @NonNull ConstraintLayout footerLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleText, @NonNull Button backButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.urlImage = urlImage;
    this.editText = editText;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Eight lookups in field order. The first one that is absent ends the search, and its ID appears
   * in the exception message.
   */
  @NonNull
  public static EditTextScreenBinding bind(@NonNull View rootView) {
    // `id` is declared outside the labelled block so that its last assigned value survives the
    // break and can be turned into the message below.
    int id;
    missingId: {
      id = ViewIds.iconImage;
      UrlImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.urlImage;
      UrlImageView urlImage = ViewBindings.findChildViewById(rootView, id);
      if (urlImage == null) {
        break missingId;
      }

      id = ViewIds.editText;
      // `EditText` here is the class imported from the app's shared ui package. The generic lookup
      // is checked against that class at the assignment, so a plain `android.widget.EditText`
      // under this ID would throw `ClassCastException`.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root's own type is never checked by the lookups; this cast throws `ClassCastException`
      // if the root is not a `ConstraintLayout`.
      return new EditTextScreenBinding((ConstraintLayout) rootView, iconImage,
          contentLayout, urlImage, editText, footerLayout, scrollView, titleText, backButton);
    }
    // `getResourceName` converts the failing numeric ID into its `package:type/entry` name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

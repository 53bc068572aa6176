/*
 * Binds the swipe list layout to typed references for ten child views, including a `RecyclerView`,
 * a `SwipeRefreshLayout` and the app's own `EditText`. Both `inflate` overloads expand
 * `LayoutIds.swipeList` and pass the root to `bind`. `bind` looks up each child in turn and calls
 * the private constructor only after every lookup succeeds. Callers therefore receive either a
 * binding whose ten view fields are all set, or a `NullPointerException` naming the first missing
 * ID.
 */
package app.binding;

import app.groupchat.ViewIds;
import app.groupchat.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.EditText;

public final class SwipeListBinding implements ViewBinding {
  /**
   * Private; `getRoot` returns it as a `ConstraintLayout`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  /**
   * Typed as the shared ui `EditText` class, so the view under `ViewIds.textInput` must be an
   * instance of that class or `bind` throws `ClassCastException` at the assignment.
   */
  @NonNull
  public final EditText textInput;

  @NonNull
  public final ConstraintLayout textInputLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Declared as `TextView`, so any `TextView` subclass, such as a `Button`, placed under this ID
   * satisfies the lookup.
   */
  @NonNull
  public final TextView cancelButton;

  /**
   * Arguments mirror the lookup order in `bind`. Several share a type (`ImageView`, `TextView`,
   * `ConstraintLayout`), so swapped positions would compile silently.
   */
  private SwipeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView headerText,
      @NonNull ImageView actionImage, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView statusText,
      @NonNull EditText textInput, @NonNull ConstraintLayout textInputLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.headerText = headerText;
    this.actionImage = actionImage;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.textInput = textInput;
    this.textInputLayout = textInputLayout;
    this.refreshLayout = refreshLayout;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, the root's `layout_` attributes
   * from the XML are not turned into `LayoutParams`.
   */
  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with `attachToRoot` `false`. This way the returned view is the layout's own
    // root, which `bind` requires, while a given parent still shapes its `LayoutParams`.
    View root = inflater.inflate(LayoutIds.swipeList, parent, false);
    // `parent` must be non-null if `attachToParent` is `true`, because `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten required views are looked up in order; the first missing one is reported by its resource
   * name. The root must be a ConstraintLayout.
   */
  @NonNull
  public static SwipeListBinding bind(@NonNull View rootView) {
    int id;
    // `id` records the constant of the lookup in progress, so a break carries the failing ID out
    // of the block. For example, if `refreshLayout` is missing, the ninth lookup breaks with `id
    // == ViewIds.refreshLayout` and `cancelButton` is never searched.
    missingId: {
      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.actionImage;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // `findChildViewById` searches the root's descendants, so `recyclerView` may sit at any
      // depth, including inside `refreshLayout`.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.textInput;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = ViewIds.textInputLayout;
      ConstraintLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeed; the cast assumes a ConstraintLayout root.
      return new SwipeListBinding((ConstraintLayout) rootView, iconImage, headerText,
          actionImage, contentLayout, recyclerView, statusText, textInput, textInputLayout,
          refreshLayout, cancelButton);
    }
    // `getResourceName` maps the numeric ID to its `package:type/entry` name, so the exception
    // message reads, for instance, as the failing view's resource name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the eight child views of LayoutIds.tag_search: a back image, a HorizontalScrollView, a
 * ScrollView, a ChipGroup, a TagContainerLayout, a container layout, a text input and a save
 * control. Only the three-argument inflate exists. It builds the tree detached and passes its root
 * to bind. bind checks each id in a fixed order and throws a NullPointerException naming the first
 * one missing.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.material.chip.ChipGroup;

public final class TagSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from ResourceIds.thumbImage, the id ProfileEditBinding binds as thumbImage, so the
   * tag_search view under it must be an ImageView.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final HorizontalScrollView tagScroll;

  /**
   * tagLayout comes from ResourceIds.contentLayout and scrollView from ResourceIds.mainScroll, not
   * from ids named after the fields.
   */
  @NonNull
  public final ConstraintLayout tagLayout;

  /**
   * A TextView read from ResourceIds.actionText; ProfileEditBinding needs a MaterialButton under
   * the same id, while any TextView subclass satisfies this lookup.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TagContainerLayout tagContainer;

  /**
   * An editable input read from ResourceIds.tagInput.
   */
  @NonNull
  public final AppCompatEditText textTag;

  private TagSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull HorizontalScrollView tagScroll, @NonNull ConstraintLayout tagLayout,
      @NonNull TextView saveButton, @NonNull ScrollView scrollView, @NonNull ChipGroup chipGroup,
      @NonNull TagContainerLayout tagContainer, @NonNull AppCompatEditText textTag) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tagScroll = tagScroll;
    this.tagLayout = tagLayout;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.chipGroup = chipGroup;
    this.tagContainer = tagContainer;
    this.textTag = textTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root for bind; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.tag_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TagSearchBinding.bind(root);
  }

  @NonNull
  public static TagSearchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each step sets id before its lookup, so a break reports the first failing id; a missing
    // backButton is named by thumbImage's id, since that is the id it is read from.
    missingId: {
      id = ResourceIds.thumbImage;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.tagScroll;
      HorizontalScrollView tagScroll = ViewBindings.findChildViewById(rootView, id);
      if (tagScroll == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = ResourceIds.actionText;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ResourceIds.mainScroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ResourceIds.tagContainer;
      TagContainerLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = ResourceIds.tagInput;
      AppCompatEditText textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      // The cast requires the tag_search root element to be a ConstraintLayout.
      return new TagSearchBinding((ConstraintLayout) rootView, backButton, tagScroll, tagLayout,
          saveButton, scrollView, chipGroup, tagContainer, textTag);
    }
    // Resolves the id left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final HorizontalScrollView tagScroll;

  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final TextView tagHeader;

  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TagContainerLayout tagContainer;

  @NonNull
  public final AppCompatEditText tagInput;

  private TagSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull HorizontalScrollView tagScroll, @NonNull ConstraintLayout tagLayout,
      @NonNull TextView tagHeader, @NonNull ScrollView mainScroll, @NonNull ChipGroup chipGroup,
      @NonNull TagContainerLayout tagContainer, @NonNull AppCompatEditText tagInput) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.tagScroll = tagScroll;
    this.tagLayout = tagLayout;
    this.tagHeader = tagHeader;
    this.mainScroll = mainScroll;
    this.chipGroup = chipGroup;
    this.tagContainer = tagContainer;
    this.tagInput = tagInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
    missingId: {
      id = ResourceIds.thumbImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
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
      TextView tagHeader = ViewBindings.findChildViewById(rootView, id);
      if (tagHeader == null) {
        break missingId;
      }

      id = ResourceIds.mainScroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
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
      AppCompatEditText tagInput = ViewBindings.findChildViewById(rootView, id);
      if (tagInput == null) {
        break missingId;
      }

      return new TagSearchBinding((ConstraintLayout) rootView, iconImage, tagScroll, tagLayout,
          tagHeader, mainScroll, chipGroup, tagContainer, tagInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

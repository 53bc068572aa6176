package app.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.res.Ids;
import app.common.res.LayoutIds;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.SeeMoreTextView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds every required view of the detail content layout, looked up once by id so callers skip
 * repeated searches. All fields are non-null because bind() throws rather than build a partial
 * binding.
 */
public final class DetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UrlImageView Background;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final HorizontalScrollView chipRow;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final UrlImageView photo;

  @NonNull
  public final SeeMoreTextView description;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView detailType;

  @NonNull
  public final ConstraintLayout diagramImagePlaceholder;

  @NonNull
  public final ConstraintLayout fixedInfoContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout infoIconContainer;

  @NonNull
  public final TextView likeDislike;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final UrlImageView thumbnailPhoto;

  @NonNull
  public final ImageView tier;

  @NonNull
  public final ImageView tierOfImage;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final RecyclerView videoRecycler;

  @NonNull
  public final ConstraintLayout videoRecyclerContainer;

  @NonNull
  public final TextView videoRecyclerContainerNumber;

  @NonNull
  public final TextView videoRecyclerContainerNumber2;

  @NonNull
  public final TextView videoRecyclerTitle;

  @NonNull
  public final TextView videoRecyclerTitle2;

  @NonNull
  public final ConstraintLayout videoRecyclerTitleContainer;

  @NonNull
  public final TextView webViewComment;

  @NonNull
  public final TextView webViewCommentClick;

  private DetailContentBinding(@NonNull ConstraintLayout rootView, @NonNull UrlImageView Background,
      @NonNull LinearLayout actionsContainer, @NonNull HorizontalScrollView chipRow,
      @NonNull ConstraintLayout container, @NonNull UrlImageView photo,
      @NonNull SeeMoreTextView description, @NonNull TextView detailTitle,
      @NonNull TextView detailType, @NonNull ConstraintLayout diagramImagePlaceholder,
      @NonNull ConstraintLayout fixedInfoContainer, @NonNull ImageView imageView,
      @NonNull LinearLayout infoIconContainer, @NonNull TextView likeDislike,
      @NonNull ImageView share, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull UrlImageView thumbnailPhoto, @NonNull ImageView tier,
      @NonNull ImageView tierOfImage, @NonNull ConstraintLayout topLayout,
      @NonNull RecyclerView videoRecycler, @NonNull ConstraintLayout videoRecyclerContainer,
      @NonNull TextView videoRecyclerContainerNumber,
      @NonNull TextView videoRecyclerContainerNumber2, @NonNull TextView videoRecyclerTitle,
      @NonNull TextView videoRecyclerTitle2, @NonNull ConstraintLayout videoRecyclerTitleContainer,
      @NonNull TextView webViewComment, @NonNull TextView webViewCommentClick) {
    this.rootView = rootView;
    this.Background = Background;
    this.actionsContainer = actionsContainer;
    this.chipRow = chipRow;
    this.container = container;
    this.photo = photo;
    this.description = description;
    this.detailTitle = detailTitle;
    this.detailType = detailType;
    this.diagramImagePlaceholder = diagramImagePlaceholder;
    this.fixedInfoContainer = fixedInfoContainer;
    this.imageView = imageView;
    this.infoIconContainer = infoIconContainer;
    this.likeDislike = likeDislike;
    this.share = share;
    this.textView = textView;
    this.textView2 = textView2;
    this.thumbnailPhoto = thumbnailPhoto;
    this.tier = tier;
    this.tierOfImage = tierOfImage;
    this.topLayout = topLayout;
    this.videoRecycler = videoRecycler;
    this.videoRecyclerContainer = videoRecyclerContainer;
    this.videoRecyclerContainerNumber = videoRecyclerContainerNumber;
    this.videoRecyclerContainerNumber2 = videoRecyclerContainerNumber2;
    this.videoRecyclerTitle = videoRecyclerTitle;
    this.videoRecyclerTitle2 = videoRecyclerTitle2;
    this.videoRecyclerTitleContainer = videoRecyclerTitleContainer;
    this.webViewComment = webViewComment;
    this.webViewCommentClick = webViewCommentClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand, so the inflated root (not the
    // parent) is what bind() receives and casts. If attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(LayoutIds.detailContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in `id` before searching, so a break out of this block leaves `id`
    // naming exactly the first view that was not found.
    missingId: {
      id = Ids.background;
      // Lookups run in field order and stop at the first miss; if several views are absent, only
      // the first one is reported.
      UrlImageView Background = ViewBindings.findChildViewById(rootView, id);
      if (Background == null) {
        break missingId;
      }

      id = Ids.actionsContainer;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = Ids.chipRow;
      HorizontalScrollView chipRow = ViewBindings.findChildViewById(rootView, id);
      if (chipRow == null) {
        break missingId;
      }

      id = Ids.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = Ids.photo;
      UrlImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = Ids.description;
      SeeMoreTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = Ids.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = Ids.detailType;
      TextView detailType = ViewBindings.findChildViewById(rootView, id);
      if (detailType == null) {
        break missingId;
      }

      id = Ids.diagramImagePlaceholder;
      ConstraintLayout diagramImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (diagramImagePlaceholder == null) {
        break missingId;
      }

      id = Ids.fixedInfoContainer;
      ConstraintLayout fixedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixedInfoContainer == null) {
        break missingId;
      }

      id = Ids.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = Ids.infoIconContainer;
      LinearLayout infoIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoIconContainer == null) {
        break missingId;
      }

      id = Ids.likeDislike;
      TextView likeDislike = ViewBindings.findChildViewById(rootView, id);
      if (likeDislike == null) {
        break missingId;
      }

      id = Ids.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = Ids.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = Ids.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = Ids.thumbnailPhoto;
      UrlImageView thumbnailPhoto = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailPhoto == null) {
        break missingId;
      }

      id = Ids.tier;
      ImageView tier = ViewBindings.findChildViewById(rootView, id);
      if (tier == null) {
        break missingId;
      }

      id = Ids.tierOfImage;
      ImageView tierOfImage = ViewBindings.findChildViewById(rootView, id);
      if (tierOfImage == null) {
        break missingId;
      }

      id = Ids.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = Ids.videoRecycler;
      RecyclerView videoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (videoRecycler == null) {
        break missingId;
      }

      id = Ids.videoRecyclerContainer;
      ConstraintLayout videoRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerContainer == null) {
        break missingId;
      }

      id = Ids.videoRecyclerContainerNumber;
      TextView videoRecyclerContainerNumber = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerContainerNumber == null) {
        break missingId;
      }

      id = Ids.videoRecyclerContainerNumber2;
      TextView videoRecyclerContainerNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerContainerNumber2 == null) {
        break missingId;
      }

      // The field videoRecyclerTitle is read from Ids.title, not from an id named after the field;
      // renaming or removing that id in the layout breaks this lookup.
      id = Ids.title;
      TextView videoRecyclerTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerTitle == null) {
        break missingId;
      }

      id = Ids.videoRecyclerTitle2;
      TextView videoRecyclerTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerTitle2 == null) {
        break missingId;
      }

      id = Ids.videoRecyclerTitleContainer;
      ConstraintLayout videoRecyclerTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerTitleContainer == null) {
        break missingId;
      }

      id = Ids.webViewComment;
      TextView webViewComment = ViewBindings.findChildViewById(rootView, id);
      if (webViewComment == null) {
        break missingId;
      }

      id = Ids.webViewCommentClick;
      TextView webViewCommentClick = ViewBindings.findChildViewById(rootView, id);
      if (webViewCommentClick == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException here, after all child lookups have passed.
      return new DetailContentBinding((ConstraintLayout) rootView, Background, actionsContainer,
          chipRow, container, photo, description, detailTitle, detailType,
          diagramImagePlaceholder, fixedInfoContainer, imageView, infoIconContainer, likeDislike,
          share, textView, textView2, thumbnailPhoto, tier, tierOfImage, topLayout, videoRecycler,
          videoRecyclerContainer, videoRecyclerContainerNumber, videoRecyclerContainerNumber2,
          videoRecyclerTitle, videoRecyclerTitle2, videoRecyclerTitleContainer, webViewComment,
          webViewCommentClick);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

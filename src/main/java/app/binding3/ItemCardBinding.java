/*
 * Binds the seven child views of the LayoutIds.item_card layout: a back control and, for each of
 * two services, a container, an image and a keyword text. inflate builds the tree detached and
 * hands its root to bind. bind looks each view up by id in field order and constructs the binding
 * only if all are present; otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The SNS link screen's views (SnsLinkActivity): the back button and a row for each linkable service. */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView here, whereas TagSearchBinding's backButton is an ImageView; the item_card view
   * under ResourceIds.backButton must be a TextView, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView backButton;

  /**
   * Each service contributes three required fields read from ids of the same names, so dropping
   * one row's view from the layout makes every bind call throw.
   */
  @NonNull
  public final ConstraintLayout instagramLayout;

  @NonNull
  public final ImageView instagramImage;

  @NonNull
  public final TextView instagramKeyword;

  @NonNull
  public final ConstraintLayout youtubeLayout;

  @NonNull
  public final ImageView youtubeImage;

  @NonNull
  public final TextView youtubeKeyword;

  private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton,
      @NonNull ConstraintLayout instagramLayout,
      @NonNull ImageView instagramImage,
      @NonNull TextView instagramKeyword,
      @NonNull ConstraintLayout youtubeLayout,
      @NonNull ImageView youtubeImage,
      @NonNull TextView youtubeKeyword) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.instagramLayout = instagramLayout;
    this.instagramImage = instagramImage;
    this.instagramKeyword = instagramKeyword;
    this.youtubeLayout = youtubeLayout;
    this.youtubeImage = youtubeImage;
    this.youtubeKeyword = youtubeKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root, which bind needs; attachToParent
    // then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemCardBinding.bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Order decides the report: if backButton and youtubeImage are both absent, the message names
    // backButton because its check runs first.
    missingId: {
      id = ResourceIds.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.instagramLayout;
      ConstraintLayout instagramLayout = ViewBindings.findChildViewById(rootView, id);
      if (instagramLayout == null) {
        break missingId;
      }

      id = ResourceIds.instagramImage;
      ImageView instagramImage = ViewBindings.findChildViewById(rootView, id);
      if (instagramImage == null) {
        break missingId;
      }

      id = ResourceIds.instagramKeyword;
      TextView instagramKeyword = ViewBindings.findChildViewById(rootView, id);
      if (instagramKeyword == null) {
        break missingId;
      }

      id = ResourceIds.youtubeLayout;
      ConstraintLayout youtubeLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLayout == null) {
        break missingId;
      }

      id = ResourceIds.youtubeImage;
      ImageView youtubeImage = ViewBindings.findChildViewById(rootView, id);
      if (youtubeImage == null) {
        break missingId;
      }

      id = ResourceIds.youtubeKeyword;
      TextView youtubeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (youtubeKeyword == null) {
        break missingId;
      }

      // The cast requires item_card's top element to be a ConstraintLayout.
      return new ItemCardBinding((ConstraintLayout) rootView, backButton, instagramLayout, instagramImage, instagramKeyword, youtubeLayout, youtubeImage, youtubeKeyword);
    }
    // Converts the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

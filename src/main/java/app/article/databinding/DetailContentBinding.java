/*
 * Binds the 26 child views of an article row layout whose root is a ConstraintLayout, among them a
 * horizontal image strip, two alternative content layouts, a RecyclerView and several text and
 * icon views. inflate builds the tree from LayoutIds.detailContent and hands the root to bind.
 * bind resolves each child through R.id in a fixed order and builds the binding only after all are
 * found. A single absent id makes bind throw, so the layout must contain all 26 views.
 */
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

import app.common.res.LayoutIds;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds every required view of an article row of the timeline lists (ArticleAdapter), looked up once by id so
 * callers skip repeated searches. All fields are non-null because bind() throws rather than build a partial
 * binding.
 */
public final class DetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView articleImagesScroll;

  @NonNull
  public final UrlImageView ownerIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView replyCount;

  /**
   * authorizedLayout and unauthorizedLayout are both required: bind throws if either is absent
   * from the inflated tree, whichever of them is visible at runtime.
   */
  @NonNull
  public final ConstraintLayout authorizedLayout;

  @NonNull
  public final UrlImageView articleImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout articleImagesLayout;

  @NonNull
  public final TextView viaNameText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout unauthorizedLayout;

  /**
   * blurImage is a UrlImageView like ownerIcon and articleImage, while icon, playIcon, scope and
   * menuButton are plain ImageViews.
   */
  @NonNull
  public final UrlImageView blurImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView captionExtra;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout tagConstraintLayout;

  /**
   * The nested RecyclerView is bound like any other child; this binding sets neither its adapter
   * nor its layout manager.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView scope;

  @NonNull
  public final TextView comment;

  /**
   * translateButton and originButton are typed as TextView, so only TextView methods are reachable
   * through these fields.
   */
  @NonNull
  public final TextView translateButton;

  @NonNull
  public final TextView originButton;

  /**
   * layout is a second ConstraintLayout field distinct from rootView; getRoot returns rootView,
   * not this one.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView menuButton;

  /**
   * Private, so instances only come from bind, which passes only views it has found.
   */
  private DetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView articleImagesScroll,
      @NonNull UrlImageView ownerIcon,
      @NonNull TextView dateText,
      @NonNull TextView replyCount,
      @NonNull ConstraintLayout authorizedLayout,
      @NonNull UrlImageView articleImage,
      @NonNull ImageView playIcon,
      @NonNull LinearLayout articleImagesLayout,
      @NonNull TextView viaNameText,
      @NonNull TextView title,
      @NonNull TextView body,
      @NonNull ConstraintLayout unauthorizedLayout,
      @NonNull UrlImageView blurImage,
      @NonNull ImageView icon,
      @NonNull TextView captionExtra,
      @NonNull TextView captionText,
      @NonNull ConstraintLayout tagConstraintLayout,
      @NonNull RecyclerView recycler,
      @NonNull TextView likeCount,
      @NonNull TextView tip,
      @NonNull ImageView scope,
      @NonNull TextView comment,
      @NonNull TextView translateButton,
      @NonNull TextView originButton,
      @NonNull ConstraintLayout layout,
      @NonNull ImageView menuButton) {
    this.rootView = rootView;
    this.articleImagesScroll = articleImagesScroll;
    this.ownerIcon = ownerIcon;
    this.dateText = dateText;
    this.replyCount = replyCount;
    this.authorizedLayout = authorizedLayout;
    this.articleImage = articleImage;
    this.playIcon = playIcon;
    this.articleImagesLayout = articleImagesLayout;
    this.viaNameText = viaNameText;
    this.title = title;
    this.body = body;
    this.unauthorizedLayout = unauthorizedLayout;
    this.blurImage = blurImage;
    this.icon = icon;
    this.captionExtra = captionExtra;
    this.captionText = captionText;
    this.tagConstraintLayout = tagConstraintLayout;
    this.recycler = recycler;
    this.likeCount = likeCount;
    this.tip = tip;
    this.scope = scope;
    this.comment = comment;
    this.translateButton = translateButton;
    this.originButton = originButton;
    this.layout = layout;
    this.menuButton = menuButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs.
    // Attaching, when requested, is done by addView, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.detailContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailContentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup and each null breaks out of this block, so after it id names
    // the first absent view. Example: with the first four views present but R.id.authorizedLayout
    // missing, id equals R.id.authorizedLayout at the break and the other 21 lookups never run.
    missingId: {
      id = R.id.articleImagesScroll;
      // findChildViewById infers its return type from this variable, so a view with this id but of
      // another class throws ClassCastException here instead of breaking out.
      HorizontalScrollView articleImagesScroll = ViewBindings.findChildViewById(rootView, id);
      if (articleImagesScroll == null) {
        break missingId;
      }

      id = R.id.ownerIcon;
      UrlImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerIcon == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.replyCount;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.authorizedLayout;
      ConstraintLayout authorizedLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorizedLayout == null) {
        break missingId;
      }

      id = R.id.articleImage;
      UrlImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.articleImagesLayout;
      LinearLayout articleImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleImagesLayout == null) {
        break missingId;
      }

      id = R.id.viaNameText;
      TextView viaNameText = ViewBindings.findChildViewById(rootView, id);
      if (viaNameText == null) {
        break missingId;
      }

      // This id comes from the app's R class, while the other bindings in this package take their
      // ids from the Ids class.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.unauthorizedLayout;
      ConstraintLayout unauthorizedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unauthorizedLayout == null) {
        break missingId;
      }

      id = R.id.blurImage;
      UrlImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.captionExtra;
      TextView captionExtra = ViewBindings.findChildViewById(rootView, id);
      if (captionExtra == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.tagConstraintLayout;
      ConstraintLayout tagConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagConstraintLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // If both likeCount and tip are absent, only R.id.likeCount appears in the message, because
      // its lookup runs first.
      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.scope;
      ImageView scope = ViewBindings.findChildViewById(rootView, id);
      if (scope == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.translateButton;
      TextView translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.originButton;
      TextView originButton = ViewBindings.findChildViewById(rootView, id);
      if (originButton == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // Argument order must match the constructor parameter list. All 26 children are passed after
      // the root, which the cast requires to be a ConstraintLayout.
      return new DetailContentBinding((ConstraintLayout) rootView, articleImagesScroll, ownerIcon, dateText, replyCount, authorizedLayout, articleImage, playIcon, articleImagesLayout, viaNameText, title, body, unauthorizedLayout, blurImage, icon, captionExtra, captionText, tagConstraintLayout, recycler, likeCount, tip, scope, comment, translateButton, originButton, layout, menuButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

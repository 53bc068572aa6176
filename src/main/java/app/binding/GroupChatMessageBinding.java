/*
 * Holds typed references to the 38 child views of the group chat message layout. Two of these are
 * wrapped in nested bindings, `CommentHeaderBinding` and `ReplyBarBinding`. `inflate` expands
 * `LayoutIds.groupChatMessage` and hands its root to `bind`. `bind` resolves each child by its
 * `ViewIds` constant in a fixed order and converts the two included roots into their own bindings.
 * It calls the private constructor only after every lookup has succeeded. A view that cannot be
 * found ends `bind` with a `NullPointerException` naming that view's resource, so no binding is
 * built with any looked-up view unresolved.
 */
package app.binding;

import app.groupchat.ViewIds;
import app.groupchat.LayoutIds;
import app.article.databinding.CommentHeaderBinding;
import binding2.ReplyBarBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.view.GroupChatVideoUploadErrorImageLayout;
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.view.GroupChatVideoUploadingImageLayout;
import com.dalvorix.skiyaki.bitfanUser.feature.groupchat.view.GroupChatVideoUploadingLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MentionEditText;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

public final class GroupChatMessageBinding implements ViewBinding {
  /**
   * Private and exposed through `getRoot`, which narrows the return type to `ConstraintLayout`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View commDiv;

  @NonNull
  public final View mentionView;

  @NonNull
  public final ImageView commImage;

  @NonNull
  public final FrameLayout commFragment;

  /**
   * Holds a nested binding rather than a view. `bind` finds the view under `ViewIds.commHeader`
   * and passes it to `CommentHeaderBinding.bind`, so that included layout's children are reached
   * through this object.
   */
  @NonNull
  public final CommentHeaderBinding commHeader;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * One of two `RecyclerView` fields; the other is `mentionsRecycler`. Each is found under its own
   * ID, so they are distinct views.
   */
  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final MentionEditText inputText;

  @NonNull
  public final View postDiv;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout commActionLayout;

  @NonNull
  public final RecyclerView mentionsRecycler;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final TextView commSummary;

  @NonNull
  public final TextView enterText;

  @NonNull
  public final ImageView parentImage;

  @NonNull
  public final UrlImageView parentVideo;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final UrlImageView postVideo;

  @NonNull
  public final TextView uploadTitle;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final UrlImageView previewImage;

  /**
   * Like `commHeader`, a nested binding: `bind` wraps the view found under `ViewIds.bottomReply`
   * with `ReplyBarBinding.bind`.
   */
  @NonNull
  public final ReplyBarBinding bottomReply;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView uploadingTitle;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final ImageView statusImage;

  /**
   * Declared with the feature's own layout class. The generic lookup result is checked against
   * this type at the assignment in `bind`, so a view of another class under this ID throws
   * `ClassCastException` instead of the missing-view exception.
   */
  @NonNull
  public final GroupChatVideoUploadErrorImageLayout uploadErrorImage;

  @NonNull
  public final ConstraintLayout uploadErrorLayout;

  @NonNull
  public final GroupChatVideoUploadingImageLayout uploadImage;

  @NonNull
  public final GroupChatVideoUploadingLayout uploadingVideo;

  /**
   * Arguments follow field declaration order, which is also the lookup order in `bind`. Many
   * parameters share a type: several `ImageView`, `TextView`, `ConstraintLayout`, `UrlImageView`
   * and plain `View`. Two of the same type could be swapped without a compile error, so the call
   * at the end of `bind` must keep every position aligned with this list.
   */
  private GroupChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull TextView bottomText,
      @NonNull ConstraintLayout contentLayout, @NonNull View commDiv,
      @NonNull View mentionView, @NonNull ImageView commImage,
      @NonNull FrameLayout commFragment, @NonNull CommentHeaderBinding commHeader,
      @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView chatRecycler,
      @NonNull MentionEditText inputText, @NonNull View postDiv,
      @NonNull TextView captionText, @NonNull ConstraintLayout commActionLayout,
      @NonNull RecyclerView mentionsRecycler, @NonNull ImageView imageButton,
      @NonNull TextView commSummary, @NonNull TextView enterText,
      @NonNull ImageView parentImage, @NonNull UrlImageView parentVideo,
      @NonNull ConstraintLayout inputLayout, @NonNull TextView messageText,
      @NonNull TextView replyText, @NonNull UrlImageView postVideo,
      @NonNull TextView uploadTitle, @NonNull ImageView thumbnailImage,
      @NonNull UrlImageView previewImage, @NonNull ReplyBarBinding bottomReply,
      @NonNull ImageView menuImage, @NonNull TextView uploadingTitle,
      @NonNull ConstraintLayout messageLayout, @NonNull ImageView statusImage,
      @NonNull GroupChatVideoUploadErrorImageLayout uploadErrorImage,
      @NonNull ConstraintLayout uploadErrorLayout,
      @NonNull GroupChatVideoUploadingImageLayout uploadImage,
      @NonNull GroupChatVideoUploadingLayout uploadingVideo) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.bottomText = bottomText;
    this.contentLayout = contentLayout;
    this.commDiv = commDiv;
    this.mentionView = mentionView;
    this.commImage = commImage;
    this.commFragment = commFragment;
    this.commHeader = commHeader;
    this.bottomLayout = bottomLayout;
    this.chatRecycler = chatRecycler;
    this.inputText = inputText;
    this.postDiv = postDiv;
    this.captionText = captionText;
    this.commActionLayout = commActionLayout;
    this.mentionsRecycler = mentionsRecycler;
    this.imageButton = imageButton;
    this.commSummary = commSummary;
    this.enterText = enterText;
    this.parentImage = parentImage;
    this.parentVideo = parentVideo;
    this.inputLayout = inputLayout;
    this.messageText = messageText;
    this.replyText = replyText;
    this.postVideo = postVideo;
    this.uploadTitle = uploadTitle;
    this.thumbnailImage = thumbnailImage;
    this.previewImage = previewImage;
    this.bottomReply = bottomReply;
    this.menuImage = menuImage;
    this.uploadingTitle = uploadingTitle;
    this.messageLayout = messageLayout;
    this.statusImage = statusImage;
    this.uploadErrorImage = uploadErrorImage;
    this.uploadErrorLayout = uploadErrorLayout;
    this.uploadImage = uploadImage;
    this.uploadingVideo = uploadingVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Because there is no parent to build
   * `LayoutParams` from, the root's `layout_` attributes in the XML are not applied to it.
   */
  @NonNull
  public static GroupChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always `false` here. A given parent still supplies `LayoutParams` for the
    // root, and the inflater returns the layout's own root instead of the parent, which is the
    // view `bind` must receive.
    View root = inflater.inflate(LayoutIds.groupChatMessage, parent, false);
    // `parent` must be non-null whenever `attachToParent` is `true`; the one-argument overload
    // passes `false` precisely because it has no parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its constant in `id` and then searches the root's descendants. A null
    // result breaks out of this labelled block, skipping the constructor and carrying `id` to the
    // exception below. For example, if `commImage` is absent, the eighth step breaks with `id ==
    // ViewIds.commImage`; the seven views already found are dropped and the 30 after it are never
    // searched.
    missingId: {
      // Lookups run in this sequence, and the first missing view ends the search. When several are
      // missing, only the earliest in this list is reported, so reordering these blocks changes
      // which error a broken layout produces.
      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.commDiv;
      View commDiv = ViewBindings.findChildViewById(rootView, id);
      if (commDiv == null) {
        break missingId;
      }

      id = ViewIds.mentionView;
      View mentionView = ViewBindings.findChildViewById(rootView, id);
      if (mentionView == null) {
        break missingId;
      }

      id = ViewIds.commImage;
      ImageView commImage = ViewBindings.findChildViewById(rootView, id);
      if (commImage == null) {
        break missingId;
      }

      id = ViewIds.commFragment;
      FrameLayout commFragment = ViewBindings.findChildViewById(rootView, id);
      if (commFragment == null) {
        break missingId;
      }

      // The included layout is first found as a plain `View`, so its absence is reported through
      // the same labelled block as any other view before any nested binding runs.
      id = ViewIds.commHeader;
      View commHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (commHeaderView == null) {
        break missingId;
      }
      // The nested `bind` searches inside `commHeaderView` rather than `rootView`. If it throws,
      // that exception propagates from `CommentHeaderBinding`, `id` is not updated for it, and the
      // message at the end of this method is never built.
      CommentHeaderBinding commHeader = CommentHeaderBinding.bind(commHeaderView);

      id = ViewIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.chatRecycler;
      RecyclerView chatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = ViewIds.inputText;
      MentionEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ViewIds.postDiv;
      View postDiv = ViewBindings.findChildViewById(rootView, id);
      if (postDiv == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.commActionLayout;
      ConstraintLayout commActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (commActionLayout == null) {
        break missingId;
      }

      id = ViewIds.mentionsRecycler;
      RecyclerView mentionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mentionsRecycler == null) {
        break missingId;
      }

      id = ViewIds.imageButton;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = ViewIds.commSummary;
      TextView commSummary = ViewBindings.findChildViewById(rootView, id);
      if (commSummary == null) {
        break missingId;
      }

      id = ViewIds.enterText;
      TextView enterText = ViewBindings.findChildViewById(rootView, id);
      if (enterText == null) {
        break missingId;
      }

      id = ViewIds.parentImage;
      ImageView parentImage = ViewBindings.findChildViewById(rootView, id);
      if (parentImage == null) {
        break missingId;
      }

      id = ViewIds.parentVideo;
      UrlImageView parentVideo = ViewBindings.findChildViewById(rootView, id);
      if (parentVideo == null) {
        break missingId;
      }

      id = ViewIds.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.replyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = ViewIds.postVideo;
      UrlImageView postVideo = ViewBindings.findChildViewById(rootView, id);
      if (postVideo == null) {
        break missingId;
      }

      id = ViewIds.uploadTitle;
      TextView uploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadTitle == null) {
        break missingId;
      }

      id = ViewIds.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ViewIds.previewImage;
      UrlImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // Handled the same way as `commHeader`: a plain-`View` lookup first, then a nested binding
      // over the found view.
      id = ViewIds.bottomReply;
      View bottomReplyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomReplyView == null) {
        break missingId;
      }
      // Scopes the reply bar's own lookups to `bottomReplyView`; any failure inside them comes
      // from `ReplyBarBinding`, not from this method's exception.
      ReplyBarBinding bottomReply = ReplyBarBinding.bind(bottomReplyView);

      id = ViewIds.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = ViewIds.uploadingTitle;
      TextView uploadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadingTitle == null) {
        break missingId;
      }

      id = ViewIds.messageLayout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = ViewIds.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = ViewIds.uploadErrorImage;
      // The target type is a feature-specific layout, so the implicit cast from the generic lookup
      // enforces that class as well as presence.
      GroupChatVideoUploadErrorImageLayout uploadErrorImage =
          ViewBindings.findChildViewById(rootView, id);
      if (uploadErrorImage == null) {
        break missingId;
      }

      id = ViewIds.uploadErrorLayout;
      ConstraintLayout uploadErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadErrorLayout == null) {
        break missingId;
      }

      id = ViewIds.uploadImage;
      GroupChatVideoUploadingImageLayout uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      id = ViewIds.uploadingVideo;
      GroupChatVideoUploadingLayout uploadingVideo = ViewBindings.findChildViewById(rootView, id);
      if (uploadingVideo == null) {
        break missingId;
      }

      // Reached only once all 38 lookups and both nested binds have completed. The root is cast
      // without a prior type check, so a root that is not a `ConstraintLayout` throws
      // `ClassCastException` here.
      return new GroupChatMessageBinding((ConstraintLayout) rootView, iconImage, avatarImage,
          badgeImage, bottomText, contentLayout, commDiv, mentionView, commImage, commFragment,
          commHeader, bottomLayout, chatRecycler, inputText, postDiv, captionText,
          commActionLayout, mentionsRecycler, imageButton, commSummary, enterText, parentImage,
          parentVideo, inputLayout, messageText, replyText, postVideo, uploadTitle,
          thumbnailImage, previewImage, bottomReply, menuImage, uploadingTitle, messageLayout,
          statusImage, uploadErrorImage, uploadErrorLayout, uploadImage, uploadingVideo);
    }
    // `getResourceName` maps the last assigned `id` to its `package:type/entry` name, so the
    // message names the first view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

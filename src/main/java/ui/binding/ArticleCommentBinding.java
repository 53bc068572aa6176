/*
 * Binds one comment row to 17 typed child fields plus its root, working on a view that is already
 * inflated because this class has no inflate method; ArticleCommentsBinding calls bind for each of
 * its two comment rows. bind tries 17 ids in a fixed order, each inside the success branch of the
 * one before, and only the innermost branch builds the binding. Several fields are filled from ids
 * with other names, such as nameText from ViewIds.headerText, likeCount from ViewIds.pageLabel and
 * userImage from ViewIds.bannerImage. Edits to the layout must follow the ids used in bind, not
 * the field names.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.feature.article.view.ArticleCommentActionLayout;
import com.dalvorix.skiyaki.bitfanUser.feature.article.view.ArticleCommentOwnerActionLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import app.feed.ViewIds;

public final class ArticleCommentBinding implements ViewBinding {
    /**
     * The row's top view, the same object passed to bind; getRoot hands it out as the row to place
     * in a parent.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ArticleCommentActionLayout actions;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TableLayout detailTable;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final UrlImageView mediaImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView nameText;
    /**
     * Declared as plain View, so the separator may be any widget type in the layout without a cast
     * failing.
     */
    @NonNull
    public final View separator;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ArticleCommentOwnerActionLayout ownerActions;
    @NonNull
    public final AppCompatEditText replyInput;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final UrlImageView userImage;

    /**
     * Parameters follow the lookup order in bind, not the field order above. Many are TextView or
     * ImageView, so swapping two of the same type at the call in bind still compiles and silently
     * binds each field to the other's view.
     */
    private ArticleCommentBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull TextView nameText,
                                  @NonNull TextView dateText,
                                  @NonNull AppCompatEditText replyInput,
                                  @NonNull ImageView avatarImage,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull ImageView moreIcon,
                                  @NonNull TextView likeCount,
                                  @NonNull ImageView likeIcon,
                                  @NonNull ArticleCommentOwnerActionLayout ownerActions,
                                  @NonNull UrlImageView userImage,
                                  @NonNull ArticleCommentActionLayout actions,
                                  @NonNull TextView messageText,
                                  @NonNull View separator,
                                  @NonNull UrlImageView mediaImage,
                                  @NonNull TableLayout detailTable,
                                  @NonNull TextView statusText,
                                  @NonNull TextView countText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.dateText = dateText;
        this.replyInput = replyInput;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.moreIcon = moreIcon;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.ownerActions = ownerActions;
        this.userImage = userImage;
        this.actions = actions;
        this.messageText = messageText;
        this.separator = separator;
        this.mediaImage = mediaImage;
        this.detailTable = detailTable;
        this.statusText = statusText;
        this.countText = countText;
    }

    /**
     * Rootビューを返します。
     *
     * @return バインドしているレイアウトXMLのRootビュー
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * ビューにバインドします。
     *
     * @param view バインド対象のRootビュー
     * @return Bindingクラスのインスタンス
     */
    @NonNull
    public static ArticleCommentBinding bind(@NonNull View view) {
        // id always holds the id of the most recent lookup, so when a lookup returns null the code
        // after the nested ifs can name exactly that view. The nameText field comes from
        // ViewIds.headerText, and dateText comes from ViewIds.nameText.
        int id = ViewIds.headerText;
        TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
        if (nameText != null) {
            id = ViewIds.nameText;
            TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
            if (dateText != null) {
                id = ViewIds.commentInput;
                // Each cast runs before the null check, so a view that exists but has another type
                // throws ClassCastException here, not the missing-view error.
                AppCompatEditText replyInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                if (replyInput != null) {
                    id = ViewIds.avatarImage;
                    ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (avatarImage != null) {
                        id = ViewIds.contentLayout;
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (contentLayout != null) {
                            // moreIcon is found under ViewIds.closeIcon, likeCount under
                            // ViewIds.pageLabel and likeIcon under ViewIds.menuIcon.
                            id = ViewIds.closeIcon;
                            ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (moreIcon != null) {
                                id = ViewIds.pageLabel;
                                TextView likeCount = (TextView) ViewBindings.findChildViewById(view, id);
                                if (likeCount != null) {
                                    id = ViewIds.menuIcon;
                                    ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (likeIcon != null) {
                                        id = ViewIds.ownerActions;
                                        ArticleCommentOwnerActionLayout ownerActions = (ArticleCommentOwnerActionLayout) ViewBindings.findChildViewById(view, id);
                                        if (ownerActions != null) {
                                            id = ViewIds.bannerImage;
                                            UrlImageView userImage = (UrlImageView) ViewBindings.findChildViewById(view, id);
                                            if (userImage != null) {
                                                id = ViewIds.commentActions;
                                                ArticleCommentActionLayout actions = (ArticleCommentActionLayout) ViewBindings.findChildViewById(view, id);
                                                if (actions != null) {
                                                    id = ViewIds.messageText;
                                                    TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (messageText != null) {
                                                        id = ViewIds.separator;
                                                        // No cast here, matching the View-typed separator
                                                        // field.
                                                        View separator = ViewBindings.findChildViewById(view, id);
                                                        if (separator != null) {
                                                            id = ViewIds.mediaImage;
                                                            UrlImageView mediaImage = (UrlImageView) ViewBindings.findChildViewById(view, id);
                                                            if (mediaImage != null) {
                                                                id = ViewIds.detailTable;
                                                                TableLayout detailTable = (TableLayout) ViewBindings.findChildViewById(view, id);
                                                                if (detailTable != null) {
                                                                    id = ViewIds.statusText;
                                                                    TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (statusText != null) {
                                                                        // countText is read from ViewIds.commentCount, while
                                                                        // statusText above is read from ViewIds.statusText.
                                                                        id = ViewIds.commentCount;
                                                                        TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (countText != null) {
                                                                            // Reached only when all 17 lookups found a view; the
                                                                            // root cast assumes the row's top view is a
                                                                            // ConstraintLayout.
                                                                            return new ArticleCommentBinding((ConstraintLayout) view, nameText, dateText, replyInput, avatarImage, contentLayout, moreIcon, likeCount, likeIcon, ownerActions, userImage, actions, messageText, separator, mediaImage, detailTable, statusText, countText);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever check failed first, with id still set to that lookup. For
        // example, if ViewIds.headerText and ViewIds.nameText resolve but ViewIds.commentInput
        // does not, id is ViewIds.commentInput and the message ends with its resource name. Later
        // ids are never tried, so fixing one missing view can reveal the next.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

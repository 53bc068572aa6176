/*
 * Binds a layout that holds two comment rows: it finds each row's view by id, binds it with
 * ArticleCommentBinding, and exposes the two nested bindings together with the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.feed.LayoutIds;
import app.feed.ViewIds;

public final class ArticleCommentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Each field is a full comment-row binding, so the children of both rows are resolved when
     * this binding is built.
     */
    @NonNull
    public final ArticleCommentBinding firstComment;
    @NonNull
    public final ArticleCommentBinding secondComment;

    private ArticleCommentsBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ArticleCommentBinding firstComment,
            @NonNull ArticleCommentBinding secondComment) {
        this.rootLayout = rootLayout;
        this.firstComment = firstComment;
        this.secondComment = secondComment;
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
    public static ArticleCommentsBinding bind(@NonNull View view) {
        int id = ViewIds.firstComment;
        View firstCommentView = ViewBindings.findChildViewById(view, id);
        if (firstCommentView != null) {
            // The first row is bound before the second is even looked up, so a missing view inside
            // it throws with that inner id's name and ViewIds.secondComment is never reached.
            ArticleCommentBinding firstComment = ArticleCommentBinding.bind(firstCommentView);
            id = ViewIds.secondComment;
            View secondCommentView = ViewBindings.findChildViewById(view, id);
            if (secondCommentView != null) {
                ArticleCommentBinding secondComment = ArticleCommentBinding.bind(secondCommentView);
                return new ArticleCommentsBinding((ConstraintLayout) view, firstComment, secondComment);
            }
        }
        // id is ViewIds.firstComment or ViewIds.secondComment here; failures inside a row throw
        // earlier, from ArticleCommentBinding.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * inflate処理を行います。
     *
     * @param parent レイアウトの親となるビュー
     * @return Bindingクラスのインスタンス
     */
    @NonNull
    public static ArticleCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand; attachToParent true with a null parent throws at
        // addView, and bind runs only after the root is attached.
        View root = inflater.inflate(LayoutIds.articleComments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}

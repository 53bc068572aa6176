/*
 * Binds the comment row layout's eleven child views to typed fields. inflate inflates the row
 * detached, attaches it if asked, then calls bind. bind looks up each id under the root and hands
 * the views to the constructor, which reads them by position, so the ids and the fields must share
 * one order.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.EditText;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/** View binding of article_comment_row.xml: one row of the article screen's comment list. */
public final class ArticleCommentRowBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final UrlImageView userIcon;
	@NonNull
	public final TextView nickname;
	@NonNull
	public final TextView date;
	@NonNull
	public final ImageView menuButton;
	@NonNull
	public final TextView body;
	@NonNull
	public final ImageView likeIcon;
	@NonNull
	public final TextView likeCount;
	@NonNull
	public final TextView replyButton;
	@NonNull
	public final LinearLayout replyLayout;
	@NonNull
	public final EditText replyEdit;
	@NonNull
	public final ImageView replySend;

	/**
	 * views must follow the order of ids in bind: index 0 is commentRowIcon and index 10 is
	 * commentReplySend.
	 */
	private ArticleCommentRowBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
		this.rootView = rootView;
		this.userIcon = (UrlImageView) views[0];
		this.nickname = (TextView) views[1];
		this.date = (TextView) views[2];
		this.menuButton = (ImageView) views[3];
		this.body = (TextView) views[4];
		this.likeIcon = (ImageView) views[5];
		this.likeCount = (TextView) views[6];
		this.replyButton = (TextView) views[7];
		this.replyLayout = (LinearLayout) views[8];
		this.replyEdit = (EditText) views[9];
		this.replySend = (ImageView) views[10];
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ArticleCommentRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attach set to false means bind always receives the row's own root rather
		// than the parent.
		View root = inflater.inflate(R.layout.article_comment_row, parent, false);
		// parent is @Nullable but is dereferenced when attachToParent is true, so it must be
		// non-null in that case.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ArticleCommentRowBinding bind(@NonNull View view) {
		int[] ids = {
				R.id.commentRowIcon, R.id.commentNickname, R.id.commentDate, R.id.commentMenuButton, R.id.commentBody,
				R.id.commentLikeIcon, R.id.commentLikeCount, R.id.commentReplyButton, R.id.commentReplyLayout,
				R.id.commentReplyEdit, R.id.commentReplySend
		};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++) {
			// findChildViewById searches the root's descendants, so an id carried only by the root
			// itself would not match.
			views[i] = ViewBindings.findChildViewById(view, ids[i]);
			if (views[i] == null) {
				// The first missing id stops binding with an NPE that names its resource entry;
				// for example, a row without commentDate fails at index 2.
				String missingId = view.getResources().getResourceName(ids[i]);
				throw new NullPointerException("Missing required view with ID: ".concat(missingId));
			}
		}
		// The root must be a LinearLayout; any other root type throws a ClassCastException here.
		return new ArticleCommentRowBinding((LinearLayout) view, views);
	}
}

/*
 * Turns an inflated article layout into one object whose public final fields hold its 33 child
 * views, each already cast to its widget type. Both inflate overloads build the view tree from
 * LayoutIds.article and pass its root to bind. bind looks up each id under that root, in the order
 * of its ids array, and hands the filled array to the private constructor, which reads it back by
 * index. The ids array and the constructor's indices form one contract: entry i of one must name
 * the view that slot i of the other casts.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.EditText;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.PagingIndicator;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper2.dialog.ArticleWebView;

import app.article.databinding.CommentHeaderBinding;
import app.feed.LayoutIds;
import app.feed.ViewIds;

/**
 * Binds the article screen's layout (article.xml) to fields, in the shape of a generated view binding: each
 * view that ArticleActivity reads is found once, in bind, and a missing one fails with its id's name.
 */
public final class ArticleBinding implements ViewBinding {
	/**
	 * The view given to bind, cast once there; getRoot returns it, and it is never null after
	 * construction.
	 */
	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	public final ImageView backButton;
	@NonNull
	public final ImageView menuButton;
	@NonNull
	public final UrlImageView ownerIcon;
	@NonNull
	public final TextView ownerName;
	@NonNull
	public final TextView date;
	@NonNull
	public final TextView lorderioName;
	@NonNull
	public final TextView scope;
	@NonNull
	public final TextView articleTitle;
	@NonNull
	public final TextView articleBody;
	@NonNull
	public final TextView translateButton;
	@NonNull
	public final TextView originButton;
	@NonNull
	public final TextView tags;
	@NonNull
	public final ViewPager mediaPager;
	@NonNull
	public final PagingIndicator mediaPageIndicator;
	@NonNull
	public final ArticleWebView articleBodyWeb;
	@NonNull
	public final ImageView likeButton;
	@NonNull
	public final TextView likeCount;
	@NonNull
	public final ImageView tipButton;
	@NonNull
	public final TextView tipCount;
	@NonNull
	public final ImageView commentButton;
	@NonNull
	public final TextView commentCount;
	/**
	 * A nested binding rather than a view: the child found under ViewIds.tipUserIcons is bound
	 * again by CommentHeaderBinding, so its own children are looked up when this binding is built.
	 */
	@NonNull
	public final CommentHeaderBinding tipUserIcons;
	@NonNull
	public final LinearLayout tipCommentTabLayout;
	@NonNull
	public final MaterialButton tabTip;
	@NonNull
	public final MaterialButton tabComment;
	@NonNull
	public final RecyclerView tipList;
	@NonNull
	public final RecyclerView commentList;
	@NonNull
	public final RecyclerView noneList;
	@NonNull
	public final ConstraintLayout commentLayout;
	@NonNull
	public final UrlImageView commentUserIcon;
	@NonNull
	public final EditText commentEdit;
	@NonNull
	public final ImageView commentSendButton;
	@NonNull
	public final ImageView sendHeart;

	/**
	 * Reads views by position, so slot i must be the view found for the i-th id in bind; for
	 * example, slot 21 is ViewIds.tipUserIcons. Adding or reordering an id without moving the
	 * matching line here casts the wrong view. That fails with ClassCastException when the types
	 * differ, and silently binds the wrong widget when they agree.
	 */
	private ArticleBinding(@NonNull ConstraintLayout rootLayout, @NonNull View[] views) {
		this.rootLayout = rootLayout;
		this.backButton = (ImageView) views[0];
		this.menuButton = (ImageView) views[1];
		this.ownerIcon = (UrlImageView) views[2];
		this.ownerName = (TextView) views[3];
		this.date = (TextView) views[4];
		this.lorderioName = (TextView) views[5];
		this.scope = (TextView) views[6];
		this.articleTitle = (TextView) views[7];
		this.articleBody = (TextView) views[8];
		this.translateButton = (TextView) views[9];
		this.originButton = (TextView) views[10];
		this.tags = (TextView) views[11];
		this.mediaPager = (ViewPager) views[12];
		this.mediaPageIndicator = (PagingIndicator) views[13];
		this.articleBodyWeb = (ArticleWebView) views[14];
		this.likeButton = (ImageView) views[15];
		this.likeCount = (TextView) views[16];
		this.tipButton = (ImageView) views[17];
		this.tipCount = (TextView) views[18];
		this.commentButton = (ImageView) views[19];
		this.commentCount = (TextView) views[20];
		// Anything CommentHeaderBinding.bind throws for its own missing children escapes from
		// here, and so from bind and inflate.
		this.tipUserIcons = CommentHeaderBinding.bind(views[21]);
		this.tipCommentTabLayout = (LinearLayout) views[22];
		this.tabTip = (MaterialButton) views[23];
		this.tabComment = (MaterialButton) views[24];
		this.tipList = (RecyclerView) views[25];
		this.commentList = (RecyclerView) views[26];
		this.noneList = (RecyclerView) views[27];
		this.commentLayout = (ConstraintLayout) views[28];
		this.commentUserIcon = (UrlImageView) views[29];
		this.commentEdit = (EditText) views[30];
		this.commentSendButton = (ImageView) views[31];
		this.sendHeart = (ImageView) views[32];
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	/**
	 * Inflates with no parent, so the root gets no LayoutParams from its layout attributes until
	 * something adds it to a container.
	 */
	@NonNull
	public static ArticleBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Always inflates with attachToRoot false and attaches by hand below; a given parent still
		// lets the inflater build LayoutParams for the root. Passing attachToParent true with a
		// null parent ends in a NullPointerException at addView.
		View root = inflater.inflate(LayoutIds.article, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding happens after attaching, so a missing view throws with the root already added to
		// parent.
		return bind(root);
	}

	@NonNull
	public static ArticleBinding bind(@NonNull View view) {
		// The order here is the order the constructor's indices expect; the array is rebuilt on
		// every call.
		int[] ids = {
				ViewIds.backButton,
				ViewIds.menuButton,
				ViewIds.ownerIcon,
				ViewIds.ownerName,
				ViewIds.date,
				ViewIds.lorderioName,
				ViewIds.scope,
				ViewIds.articleTitle,
				ViewIds.articleBody,
				ViewIds.translateButton,
				ViewIds.originButton,
				ViewIds.tags,
				ViewIds.mediaPager,
				ViewIds.mediaPageIndicator,
				ViewIds.articleBodyWeb,
				ViewIds.likeButton,
				ViewIds.likeCount,
				ViewIds.tipButton,
				ViewIds.tipCount,
				ViewIds.commentButton,
				ViewIds.commentCount,
				ViewIds.tipUserIcons,
				ViewIds.tipCommentTabLayout,
				ViewIds.tabTip,
				ViewIds.tabComment,
				ViewIds.tipList,
				ViewIds.commentList,
				ViewIds.noneList,
				ViewIds.commentLayout,
				ViewIds.commentUserIcon,
				ViewIds.commentEdit,
				ViewIds.commentSendButton,
				ViewIds.sendHeart
		};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++) {
			// Searches the descendants of view for the id; the first null stops the loop, so only
			// that id is reported even if others are missing too.
			views[i] = ViewBindings.findChildViewById(view, ids[i]);
			if (views[i] == null) {
				// Turns the int id back into its resource name, so the message names the view
				// instead of showing a number.
				String missingId = view.getResources().getResourceName(ids[i]);
				throw new NullPointerException("Missing required view with ID: ".concat(missingId));
			}
		}
		// The root itself must be a ConstraintLayout; this cast runs only after all 33 lookups
		// succeed, so a wrong root type surfaces as ClassCastException rather than as the
		// missing-view message.
		return new ArticleBinding((ConstraintLayout) view, views);
	}
}

package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.material.button.MaterialButton;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.EditText;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.PagingIndicator;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;
import com.dalvorix.skiyaki.bitfanUser.shared.upper2.dialog.ArticleWebView;

import app.feed.LayoutIds;
import app.feed.ViewIds;

import app.article.databinding.CommentHeaderBinding;

import binding2.ReplyBarBinding;

/**
 * Binds the article layout's views to fields, in the shape of a generated view binding. Each child
 * is found once, in bind, and kept for the life of the binding, so callers never look it up again.
 */
public final class ArticleBinding implements ViewBinding {
	/**
	 * The inflated or bound view itself; getRoot returns it, and bind casts it to
	 * ConstraintLayout, so a layout whose root is another type fails with a ClassCastException.
	 */
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final ConstraintLayout actionLayout;
	@NonNull
	public final ImageView avatarImage;
	@NonNull
	public final TextView authorView;
	@NonNull
	public final ImageView badgeIcon;
	@NonNull
	public final UrlImageView bannerImage;
	@NonNull
	public final MaterialButton blockButton;
	@NonNull
	public final TextView bodyText;
	@NonNull
	public final TextView categoryText;
	@NonNull
	public final ImageView closeIcon;
	/**
	 * Binding of an included layout rather than a plain view; its own children are resolved by
	 * CommentHeaderBinding.bind.
	 */
	@NonNull
	public final CommentHeaderBinding commentHeaderView;
	@NonNull
	public final EditText commentInput;

	@NonNull
	public final View divider;
	@NonNull
	public final TextView countView;
	@NonNull
	public final TextView dateView;
	@NonNull
	public final RecyclerView commentList;

	@NonNull
	public final TextView emptyText;
	@NonNull
	public final TextView footerText;
	@NonNull
	public final MaterialButton followButton;
	@NonNull
	public final UrlImageView thumbnailImage;
	@NonNull
	public final ArticleWebView webView;

	@NonNull
	public final PagingIndicator pagingIndicator;
	@NonNull
	public final TextView pageLabel;
	@NonNull
	public final ViewPager imagePager;

	@NonNull
	public final ImageView likeIcon;
	@NonNull
	public final ImageView menuIcon;
	@NonNull
	public final RecyclerView relatedList;
	@NonNull
	public final TextView replyCount;
	@NonNull
	public final ConstraintLayout replyLayout;
	@NonNull
	public final RecyclerView suggestionList;
	@NonNull
	public final TagContainerLayout tagLayout;
	@NonNull
	public final TextView timeText;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final ConstraintLayout emptyLayout;
	@NonNull
	public final ConstraintLayout footerLayout;
	/**
	 * Binding of the included reply bar, resolved by ReplyBarBinding.bind from the view found
	 * under ViewIds.replyBar.
	 */
	@NonNull
	public final ReplyBarBinding includedFooter;
	@NonNull
	public final ConstraintLayout headerLayout;
	@NonNull
	public final ImageView shareIcon;

	/**
	 * Arguments follow the order bind looks the views up in, not the order of the field
	 * declarations. Keep both in step when adding a view.
	 */
	private ArticleBinding(@NonNull ConstraintLayout rootLayout,
						   @NonNull TextView titleView,
						   @NonNull ArticleWebView webView,
						   @NonNull TextView authorView,
						   @NonNull TextView dateView,
						   @NonNull TextView countView,
						   @NonNull ImageView likeIcon,
						   @NonNull ImageView shareIcon,
						   @NonNull TextView bodyText,
						   @NonNull EditText commentInput,
						   @NonNull View divider,
						   @NonNull ConstraintLayout actionLayout,
						   @NonNull RecyclerView commentList,
						   @NonNull ImageView avatarImage,
						   @NonNull UrlImageView thumbnailImage,
						   @NonNull ConstraintLayout headerLayout,
						   @NonNull ConstraintLayout footerLayout,
						   @NonNull ImageView closeIcon,
						   @NonNull TextView pageLabel,
						   @NonNull PagingIndicator pagingIndicator,
						   @NonNull ViewPager imagePager,
						   @NonNull ImageView menuIcon,
						   @NonNull RecyclerView relatedList,
						   @NonNull TextView categoryText,
						   @NonNull UrlImageView bannerImage,
						   @NonNull TextView timeText,
						   @NonNull TextView replyCount,
						   @NonNull ConstraintLayout replyLayout,
						   @NonNull ReplyBarBinding includedFooter,
						   @NonNull MaterialButton followButton,
						   @NonNull MaterialButton blockButton,
						   @NonNull TagContainerLayout tagLayout,
						   @NonNull ImageView badgeIcon,
						   @NonNull ConstraintLayout emptyLayout,
						   @NonNull TextView emptyText,
						   @NonNull RecyclerView suggestionList,
						   @NonNull CommentHeaderBinding commentHeaderView,
						   @NonNull TextView footerText) {
		this.rootLayout = rootLayout;
		this.titleView = titleView;
		this.webView = webView;
		this.authorView = authorView;
		this.dateView = dateView;
		this.countView = countView;
		this.likeIcon = likeIcon;
		this.shareIcon = shareIcon;
		this.bodyText = bodyText;
		this.commentInput = commentInput;
		this.divider = divider;
		this.actionLayout = actionLayout;
		this.commentList = commentList;
		this.avatarImage = avatarImage;
		this.thumbnailImage = thumbnailImage;
		this.headerLayout = headerLayout;
		this.footerLayout = footerLayout;
		this.closeIcon = closeIcon;
		this.pageLabel = pageLabel;
		this.pagingIndicator = pagingIndicator;
		this.imagePager = imagePager;
		this.menuIcon = menuIcon;
		this.relatedList = relatedList;
		this.categoryText = categoryText;
		this.bannerImage = bannerImage;
		this.timeText = timeText;
		this.replyCount = replyCount;
		this.replyLayout = replyLayout;
		this.includedFooter = includedFooter;
		this.followButton = followButton;
		this.blockButton = blockButton;
		this.tagLayout = tagLayout;
		this.badgeIcon = badgeIcon;
		this.emptyLayout = emptyLayout;
		this.emptyText = emptyText;
		this.suggestionList = suggestionList;
		this.commentHeaderView = commentHeaderView;
		this.footerText = footerText;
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
	public static ArticleBinding bind(@NonNull View view) {
		// Views are looked up one by one, each nested in the previous check. The variable id
		// always holds the last ID tried, so when a lookup returns null the loop falls through
		// with id naming the view that was missing.
		int id = ViewIds.titleView;
		TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
		if (titleView != null) {
			id = ViewIds.webView;
			ArticleWebView webView = (ArticleWebView) ViewBindings.findChildViewById(view, id);
			if (webView != null) {
				// The ID is authorText, while the field is authorView; the field name does not
				// have to match the ID.
				id = ViewIds.authorText;
				TextView authorView = (TextView) ViewBindings.findChildViewById(view, id);
				if (authorView != null) {
					id = ViewIds.dateView;
					TextView dateView = (TextView) ViewBindings.findChildViewById(view, id);
					if (dateView != null) {
						id = ViewIds.countView;
						TextView countView = (TextView) ViewBindings.findChildViewById(view, id);
						if (countView != null) {
							id = ViewIds.likeIcon;
							ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
							if (likeIcon != null) {
								id = ViewIds.shareIcon;
								ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(view, id);
								if (shareIcon != null) {
									id = ViewIds.bodyText;
									TextView bodyText = (TextView) ViewBindings.findChildViewById(view, id);
									if (bodyText != null) {
										id = ViewIds.commentInput;
										EditText commentInput = (EditText) ViewBindings.findChildViewById(view, id);
										if (commentInput != null) {
											id = ViewIds.divider;
											View divider = ViewBindings.findChildViewById(view, id);
											if (divider != null) {
												id = ViewIds.actionLayout;
												ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
												if (actionLayout != null) {
													id = ViewIds.commentList;
													RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(view, id);
													if (commentList != null) {
														id = ViewIds.avatarImage;
														ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, id);
														if (avatarImage != null) {
															id = ViewIds.thumbnailImage;
															UrlImageView thumbnailImage = (UrlImageView) ViewBindings.findChildViewById(view, id);
															if (thumbnailImage != null) {
																id = ViewIds.headerLayout;
																ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
																if (headerLayout != null) {
																	id = ViewIds.footerLayout;
																	ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
																	if (footerLayout != null) {
																		id = ViewIds.closeIcon;
																		ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
																		if (closeIcon != null) {
																			id = ViewIds.pageLabel;
																			TextView pageLabel = (TextView) ViewBindings.findChildViewById(view, id);
																			if (pageLabel != null) {
																				id = ViewIds.pagingIndicator;
																				PagingIndicator pagingIndicator = (PagingIndicator) ViewBindings.findChildViewById(view, id);
																				if (pagingIndicator != null) {
																					id = ViewIds.imagePager;
																					ViewPager imagePager = (ViewPager) ViewBindings.findChildViewById(view, id);
																					if (imagePager != null) {
																						id = ViewIds.menuIcon;
																						ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(view, id);
																						if (menuIcon != null) {
																							id = ViewIds.relatedList;
																							RecyclerView relatedList = (RecyclerView) ViewBindings.findChildViewById(view, id);
																							if (relatedList != null) {
																								id = ViewIds.categoryText;
																								TextView categoryText = (TextView) ViewBindings.findChildViewById(view, id);
																								if (categoryText != null) {
																									id = ViewIds.bannerImage;
																									UrlImageView bannerImage = (UrlImageView) ViewBindings.findChildViewById(view, id);
																									if (bannerImage != null) {
																										id = ViewIds.timeText;
																										TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
																										if (timeText != null) {
																											id = ViewIds.replyCount;
																											TextView replyCount = (TextView) ViewBindings.findChildViewById(view, id);
																											if (replyCount != null) {
																												id = ViewIds.replyLayout;
																												ConstraintLayout replyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
																												if (replyLayout != null) {
																													// An include is found as a plain View, then bound by
																													// its own binding class. If that inner bind finds a
																													// child missing it throws its own exception, naming
																													// an ID from the included layout.
																													id = ViewIds.replyBar;
																													View includedFooterView = ViewBindings.findChildViewById(view, id);
																													if (includedFooterView != null) {
																														ReplyBarBinding includedFooter = ReplyBarBinding.bind(includedFooterView);
																														id = ViewIds.followButton;
																														MaterialButton followButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
																														if (followButton != null) {
																															id = ViewIds.blockButton;
																															MaterialButton blockButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
																															if (blockButton != null) {
																																id = ViewIds.tagLayout;
																																TagContainerLayout tagLayout = (TagContainerLayout) ViewBindings.findChildViewById(view, id);
																																if (tagLayout != null) {
																																	id = ViewIds.badgeIcon;
																																	ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
																																	if (badgeIcon != null) {
																																		id = ViewIds.emptyLayout;
																																		ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
																																		if (emptyLayout != null) {
																																			id = ViewIds.emptyText;
																																			TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
																																			if (emptyText != null) {
																																				id = ViewIds.suggestionList;
																																				RecyclerView suggestionList = (RecyclerView) ViewBindings.findChildViewById(view, id);
																																				if (suggestionList != null) {
																																					// The ID is commentHeader, and the result is stored
																																					// in the commentHeaderView field.
																																					id = ViewIds.commentHeader;
																																					View includedHeaderView = ViewBindings.findChildViewById(view, id);
																																					if (includedHeaderView != null) {
																																						CommentHeaderBinding includedHeader = CommentHeaderBinding.bind(includedHeaderView);
																																						id = ViewIds.footerText;
																																						TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
																																						if (footerText != null) {
																																							// Reached only when every lookup above returned
																																							// non-null, so no field is ever null despite any
																																							// later layout change.
																																							return new ArticleBinding((ConstraintLayout) view, titleView, webView, authorView, dateView, countView, likeIcon, shareIcon, bodyText, commentInput, divider, actionLayout, commentList, avatarImage, thumbnailImage, headerLayout, footerLayout, closeIcon, pageLabel, pagingIndicator, imagePager, menuIcon, relatedList, categoryText, bannerImage, timeText, replyCount, replyLayout, includedFooter, followButton, blockButton, tagLayout, badgeIcon, emptyLayout, emptyText, suggestionList, includedHeader, footerText);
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
				}
			}
		}
		// Only reached after a lookup failed. The resource name turns the numeric ID into a
		// readable form for the message. If id is not a valid resource, getResourceName itself
		// throws instead.
		String missingId = view.getResources().getResourceName(id);
		// NullPointerException is thrown on purpose so that a required view missing from the
		// layout fails at bind time, not later when the field is used.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * inflate処理を行います。
	 *
	 * @param inflater Contextに設定されているインフレーター
	 * @return Bindingクラスのインスタンス
	 */
	@NonNull
	public static ArticleBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching. Layout params from the XML root are then
		// not resolved against a parent.
		return inflate(inflater, null, false);
	}

	/**
	 * inflate処理を行います。
	 *
	 * @param parent レイアウトの親となるビュー
	 * @return Bindingクラスのインスタンス
	 */
	@NonNull
	public static ArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The view is always inflated with attachToParent false and added by hand below. That way
		// root is the inflated layout itself; passing true to inflate would return the parent
		// instead.
		View root = inflater.inflate(LayoutIds.article, parent, false);
		// With attachToParent true and a null parent this throws a NullPointerException; callers
		// that attach must pass a parent.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

}

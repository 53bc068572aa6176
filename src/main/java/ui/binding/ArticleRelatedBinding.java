/*
 * Binds a related-items section to six typed fields: an icon, two dividers, two texts and a
 * RecyclerView for the items. inflate builds LayoutIds.articleRelated and passes its root to bind,
 * which checks each id in turn and throws with the resource name of the first one missing.
 */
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

import app.feed.LayoutIds;
import app.feed.ViewIds;

public final class ArticleRelatedBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final ImageView iconView;
	@NonNull
	public final RecyclerView itemList;
	@NonNull
	public final TextView primaryText;
	@NonNull
	public final TextView secondaryText;
	/**
	 * Both dividers are plain View fields and are looked up without a cast, so any widget type
	 * there passes bind.
	 */
	@NonNull
	public final View bottomDivider;
	@NonNull
	public final View topDivider;

	/**
	 * Arguments arrive in lookup order: icon, top divider, bottom divider, then the texts and the
	 * list. topDivider and bottomDivider share a type, so swapping them compiles and silently
	 * swaps the fields.
	 */
	private ArticleRelatedBinding(@NonNull ConstraintLayout rootLayout,
								  @NonNull ImageView iconView,
								  @NonNull View topDivider,
								  @NonNull View bottomDivider,
								  @NonNull TextView primaryText,
								  @NonNull TextView secondaryText,
								  @NonNull RecyclerView itemList) {
		this.rootLayout = rootLayout;
		this.iconView = iconView;
		this.topDivider = topDivider;
		this.bottomDivider = bottomDivider;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.itemList = itemList;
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
	public static ArticleRelatedBinding bind(@NonNull View view) {
		int id = ViewIds.iconView;
		ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
		if (iconView != null) {
			id = ViewIds.topDivider;
			View topDivider = ViewBindings.findChildViewById(view, id);
			if (topDivider != null) {
				id = ViewIds.bottomDivider;
				View bottomDivider = ViewBindings.findChildViewById(view, id);
				if (bottomDivider != null) {
					id = ViewIds.primaryText;
					TextView primaryText = (TextView) ViewBindings.findChildViewById(view, id);
					if (primaryText != null) {
						id = ViewIds.secondaryText;
						TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, id);
						if (secondaryText != null) {
							// itemList is looked up last, so a missing list is reported only after
							// all the other ids have resolved.
							id = ViewIds.itemList;
							RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
							if (itemList != null) {
								return new ArticleRelatedBinding((ConstraintLayout) view, iconView, topDivider, bottomDivider, primaryText, secondaryText, itemList);
							}
						}
					}
				}
			}
		}
		// id still holds the id whose lookup failed, so the message names that one view even
		// though the later ids were not checked.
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
	public static ArticleRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Attaches after inflating rather than through the inflater; a null parent with
		// attachToParent true throws at addView.
		View root = inflater.inflate(LayoutIds.articleRelated, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

}

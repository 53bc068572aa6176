/*
 * Binds a single user row, made of a title, an icon and a subtitle under a ConstraintLayout root,
 * through the same inflate-then-bind path as the other bindings here.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import app.feed.LayoutIds;
import app.feed.ViewIds;

public final class UserItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final UrlImageView iconImage;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView titleText;

	/**
	 * The order is title, icon, subtitle, which is the lookup order in bind.
	 */
	private UserItemBinding(@NonNull ConstraintLayout rootLayout,
							@NonNull TextView titleText,
							@NonNull UrlImageView iconImage,
							@NonNull TextView subtitleText) {
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.subtitleText = subtitleText;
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
	public static UserItemBinding bind(@NonNull View view) {
		// titleText comes from ViewIds.emptyText, iconImage from ViewIds.mediaImage and
		// subtitleText from ViewIds.statusText. Lookups search only under view, so these shared
		// ids pick this row's widgets.
		int id = ViewIds.emptyText;
		TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
		if (titleText != null) {
			id = ViewIds.mediaImage;
			UrlImageView iconImage = (UrlImageView) ViewBindings.findChildViewById(view, id);
			if (iconImage != null) {
				id = ViewIds.statusText;
				TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
				if (subtitleText != null) {
					return new UserItemBinding((ConstraintLayout) view, titleText, iconImage, subtitleText);
				}
			}
		}
		// With three lookups, id here is whichever of the three came back null first.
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
	public static UserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates unattached, then adds the root by hand; bind runs after attaching, so a missing
		// view throws with the row already in parent.
		View root = inflater.inflate(LayoutIds.userItem, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

}

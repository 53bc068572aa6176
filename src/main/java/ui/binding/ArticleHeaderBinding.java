/*
 * Binds a header layout to eight typed fields through bind; inflate builds LayoutIds.articleHeader
 * first and passes its root on. bind resolves the ids in one nested chain and remembers the last
 * id tried, so a missing view is reported by name. Several fields take ids of other names, and
 * ViewIds entries such as mediaImage and statusText are shared with the other bindings here. Each
 * lookup searches only under the given root, so the same id resolves to a different view in each
 * layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import app.feed.LayoutIds;
import app.feed.ViewIds;

public final class ArticleHeaderBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final TextView countText;
	@NonNull
	public final ImageView thumbIcon;
	@NonNull
	public final TextView dateText;
	@NonNull
	public final TextView headerText;
	@NonNull
	public final UrlImageView photoImage;
	@NonNull
	public final ImageView starIcon;
	@NonNull
	public final TextView nameText;
	/**
	 * A Space, which only takes room in the layout; bind still requires it, so removing it from
	 * the layout makes bind throw.
	 */
	@NonNull
	public final Space spacer;

	/**
	 * Parameter order follows bind's lookup order; the TextView arguments can be swapped with each
	 * other without a compile error.
	 */
	private ArticleHeaderBinding(@NonNull ConstraintLayout rootLayout,
								 @NonNull TextView headerText,
								 @NonNull TextView nameText,
								 @NonNull ImageView thumbIcon,
								 @NonNull Space spacer,
								 @NonNull TextView dateText,
								 @NonNull ImageView starIcon,
								 @NonNull UrlImageView photoImage,
								 @NonNull TextView countText) {
		this.rootLayout = rootLayout;
		this.headerText = headerText;
		this.nameText = nameText;
		this.thumbIcon = thumbIcon;
		this.spacer = spacer;
		this.dateText = dateText;
		this.starIcon = starIcon;
		this.photoImage = photoImage;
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
	public static ArticleHeaderBinding bind(@NonNull View view) {
		int id = ViewIds.headerText;
		TextView headerText = (TextView) ViewBindings.findChildViewById(view, id);
		if (headerText != null) {
			id = ViewIds.nameText;
			TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
			if (nameText != null) {
				// thumbIcon comes from ViewIds.menuIcon, dateText below from ViewIds.emptyText,
				// photoImage from ViewIds.mediaImage and countText from ViewIds.statusText.
				id = ViewIds.menuIcon;
				ImageView thumbIcon = (ImageView) ViewBindings.findChildViewById(view, id);
				if (thumbIcon != null) {
					id = ViewIds.spacer;
					Space spacer = (Space) ViewBindings.findChildViewById(view, id);
					if (spacer != null) {
						id = ViewIds.emptyText;
						TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
						if (dateText != null) {
							id = ViewIds.starIcon;
							ImageView starIcon = (ImageView) ViewBindings.findChildViewById(view, id);
							if (starIcon != null) {
								id = ViewIds.mediaImage;
								UrlImageView photoImage = (UrlImageView) ViewBindings.findChildViewById(view, id);
								if (photoImage != null) {
									id = ViewIds.statusText;
									TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
									if (countText != null) {
										return new ArticleHeaderBinding((ConstraintLayout) view, headerText, nameText, thumbIcon, spacer, dateText, starIcon, photoImage, countText);
									}
								}
							}
						}
					}
				}
			}
		}
		// id names the first lookup that returned null; for example, a layout without the spacer
		// ends here with id set to ViewIds.spacer.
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
	public static ArticleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Always inflates unattached and attaches by hand, so with attachToParent true, parent
		// must not be null.
		View root = inflater.inflate(LayoutIds.articleHeader, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

}

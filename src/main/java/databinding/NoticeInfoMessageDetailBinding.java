/*
 * Binds notice_info_message_detail, the message detail screen: a LinearLayout with back and menu
 * buttons as text views, a title, a user name, the owner's icon and name, and a WebView. bind
 * fetches all seven in the order of the constructor's parameters and stops at the first missing
 * one, and both inflate overloads feed the inflated root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * View binding of res/layout/notice_info_message_detail.xml.
 */
public final class NoticeInfoMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView menuButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  @NonNull
  public final UrlImageView ownerIcon;

  @NonNull
  public final TextView ownerName;

  /**
   * A plain android.webkit.WebView, unlike notice_news_detail, which binds a NoticeNewsWebView.
   */
  @NonNull
  public final WebView web;

  private NoticeInfoMessageDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView menuButton, @NonNull TextView title, @NonNull TextView userName, @NonNull UrlImageView ownerIcon, @NonNull TextView ownerName, @NonNull WebView web) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.title = title;
    this.userName = userName;
    this.ownerIcon = ownerIcon;
    this.ownerName = ownerName;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeInfoMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeInfoMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notice_info_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeInfoMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit: a break from any of them skips the constructor and lands on
    // the throw, with id still set to the id just searched.
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      TextView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Here the owner icon comes from owner_icon, while notice_info uses notice_owner_icon; the
      // two layouts use separate ids.
      id = R.id.owner_icon;
      UrlImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerIcon == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Argument order must match the private constructor; swapping two TextViews here would still
      // compile but bind the wrong views.
      return new NoticeInfoMessageDetailBinding((LinearLayout) rootView, backButton, menuButton, title, userName, ownerIcon, ownerName, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

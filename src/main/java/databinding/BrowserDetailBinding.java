/*
 * Holds the in-app browser screen's views: a header with a close button and a title, a
 * SwipeRefreshLayout around a NoticeInfoMessageBrowserWebView, a row of back, forward, reload and
 * share buttons, and two ImageViews, tipButton and sendHeart. inflate builds the tree and calls
 * bind. bind resolves the eleven children in a fixed order and passes them to the private
 * constructor, or throws at the first ID it cannot find. Every field is final, so a binding always
 * refers to one view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeInfoMessageBrowserWebView;

/**
 * View binding of res/layout/browser_detail.xml.
 */
public final class BrowserDetailBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts its argument to ConstraintLayout, so any
   * other root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as the NoticeInfoMessageBrowserWebView subclass, so callers reach that class's own
   * methods without a cast; bind's lookup fails with ClassCastException if the view with ID
   * web_view has another class.
   */
  @NonNull
  public final NoticeInfoMessageBrowserWebView webView;

  @NonNull
  public final TextView browserBackButton;

  @NonNull
  public final TextView browserForwardButton;

  @NonNull
  public final TextView browserReloadButton;

  @NonNull
  public final TextView browserShareButton;

  @NonNull
  public final ImageView tipButton;

  @NonNull
  public final ImageView sendHeart;

  private BrowserDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout headerLayout, @NonNull TextView closeButton, @NonNull TextView title, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull NoticeInfoMessageBrowserWebView webView, @NonNull TextView browserBackButton, @NonNull TextView browserForwardButton, @NonNull TextView browserReloadButton, @NonNull TextView browserShareButton, @NonNull ImageView tipButton, @NonNull ImageView sendHeart) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.closeButton = closeButton;
    this.title = title;
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
    this.browserBackButton = browserBackButton;
    this.browserForwardButton = browserForwardButton;
    this.browserReloadButton = browserReloadButton;
    this.browserShareButton = browserShareButton;
    this.tipButton = tipButton;
    this.sendHeart = sendHeart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-specific layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static BrowserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static BrowserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the ConstraintLayout root that bind
    // expects rather than parent; parent is still passed so the root's layout_ attributes are
    // resolved against its LayoutParams.
    View root = inflater.inflate(R.layout.browser_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from header_layout to send_heart. If, say, browser_reload_button
   * is absent, the lookups for the share, tip and heart views are skipped and the exception names
   * browser_reload_button.
   */
  @NonNull
  public static BrowserDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return, and id still holds the ID that
    // failed, so the message below reports exactly that view.
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.web_view;
      NoticeInfoMessageBrowserWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.browser_back_button;
      TextView browserBackButton = ViewBindings.findChildViewById(rootView, id);
      if (browserBackButton == null) {
        break missingId;
      }

      id = R.id.browser_forward_button;
      TextView browserForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (browserForwardButton == null) {
        break missingId;
      }

      id = R.id.browser_reload_button;
      TextView browserReloadButton = ViewBindings.findChildViewById(rootView, id);
      if (browserReloadButton == null) {
        break missingId;
      }

      id = R.id.browser_share_button;
      TextView browserShareButton = ViewBindings.findChildViewById(rootView, id);
      if (browserShareButton == null) {
        break missingId;
      }

      id = R.id.tip_button;
      ImageView tipButton = ViewBindings.findChildViewById(rootView, id);
      if (tipButton == null) {
        break missingId;
      }

      id = R.id.send_heart;
      ImageView sendHeart = ViewBindings.findChildViewById(rootView, id);
      if (sendHeart == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view, so the constructor never receives a
      // null.
      return new BrowserDetailBinding((ConstraintLayout) rootView, headerLayout, closeButton, title, swipeRefresh, webView, browserBackButton, browserForwardButton, browserReloadButton, browserShareButton, tipButton, sendHeart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

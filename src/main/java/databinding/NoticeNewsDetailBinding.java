/*
 * Binds notice_news_detail, the news detail screen: a LinearLayout with a back button, title, date
 * and the app's NoticeNewsWebView. bind resolves them in that order and builds the binding only
 * when all four exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.feature.notice.NoticeNewsWebView;

/**
 * View binding of res/layout/notice_news_detail.xml.
 */
public final class NoticeNewsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView date;

  /**
   * Must be declared in the layout as NoticeNewsWebView or a subclass, since bind assigns the
   * lookup result to this type.
   */
  @NonNull
  public final NoticeNewsWebView noticeWeb;

  private NoticeNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull TextView title, @NonNull TextView date, @NonNull NoticeNewsWebView noticeWeb) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.title = title;
    this.date = date;
    this.noticeWeb = noticeWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; addView below attaches when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.notice_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one throw: break jumps past the return with
    // id on the view that was not found.
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The date view's id is plain date, while the list row in notice_news uses
      // notice_news_date_text.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.notice_web;
      NoticeNewsWebView noticeWeb = ViewBindings.findChildViewById(rootView, id);
      if (noticeWeb == null) {
        break missingId;
      }

      return new NoticeNewsDetailBinding((LinearLayout) rootView, backButton, title, date, noticeWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

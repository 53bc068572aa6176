/*
 * Binds notice_news, a LinearLayout row with a title text and a date text found under
 * notice_news_title_text and notice_news_date_text. Callers create it through inflate or wrap an
 * existing view through bind; either way both texts must be present.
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

/**
 * View binding of res/layout/notice_news.xml.
 */
public final class NoticeNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  private NoticeNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notice_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeNewsBinding bind(@NonNull View rootView) {
    int id;
    // Title is checked before date, so if both are missing the exception names
    // notice_news_title_text.
    missingId: {
      id = R.id.notice_news_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.notice_news_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout; another root type throws ClassCastException
      // here.
      return new NoticeNewsBinding((LinearLayout) rootView, titleText, dateText);
    }
    // getResourceName yields the package-qualified name of the missing id, which becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

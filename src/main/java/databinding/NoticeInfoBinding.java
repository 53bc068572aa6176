/*
 * Binds notice_info, a FrameLayout item with the owner icon, message text, date text and a plain
 * View named fadeoutView. bind resolves each by its notice_-prefixed id in that order and fails on
 * the first one absent; the inflate variants only create the tree and hand it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * View binding of res/layout/notice_info.xml.
 */
public final class NoticeInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * UrlImageView is the app's own view type, so the element with id notice_owner_icon must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UrlImageView ownerIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView dateText;

  /**
   * Typed only as View, so any view class may carry notice_fadeout_view.
   */
  @NonNull
  public final View fadeoutView;

  private NoticeInfoBinding(@NonNull FrameLayout rootView, @NonNull UrlImageView ownerIcon, @NonNull TextView messageText, @NonNull TextView dateText, @NonNull View fadeoutView) {
    this.rootView = rootView;
    this.ownerIcon = ownerIcon;
    this.messageText = messageText;
    this.dateText = dateText;
    this.fadeoutView = fadeoutView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Field names drop the notice_ prefix of the ids; for example, ownerIcon comes from
    // notice_owner_icon. id is reassigned before each search so the shared message below reports
    // the right one.
    missingId: {
      id = R.id.notice_owner_icon;
      UrlImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerIcon == null) {
        break missingId;
      }

      id = R.id.notice_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.notice_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.notice_fadeout_view;
      View fadeoutView = ViewBindings.findChildViewById(rootView, id);
      if (fadeoutView == null) {
        break missingId;
      }

      return new NoticeInfoBinding((FrameLayout) rootView, ownerIcon, messageText, dateText, fadeoutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

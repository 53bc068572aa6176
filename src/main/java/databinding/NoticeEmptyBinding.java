/*
 * Binds notice_empty, a LinearLayout holding one text view; inflate creates the layout and bind
 * checks that the text is present before wrapping it.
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
 * View binding of res/layout/notice_empty.xml.
 */
public final class NoticeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id notice_empty_text; the field name and the id differ, so search
   * the layout for that id, not for itemTextView.
   */
  @NonNull
  public final TextView itemTextView;

  private NoticeEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater; a null parent with
    // attachToParent true reaches addView on null.
    View root = inflater.inflate(R.layout.notice_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notice_empty_text;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      return new NoticeEmptyBinding((LinearLayout) rootView, itemTextView);
    }
    // Only reached by the break above; the exception names the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

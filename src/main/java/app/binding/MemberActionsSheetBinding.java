/*
 * Wraps an inflated member_actions_sheet view and holds typed references to its six named
 * children, looked up once so callers never search the tree again. inflate builds the view and
 * hands it to bind. bind looks each child up in turn and creates the instance only when all six
 * exist; otherwise it throws, naming the first missing id. getRoot returns the LinearLayout that
 * the caller adds or returns as the sheet's view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/** Binding of member_actions_sheet.xml: a member's icon and name with the close, talk and mute buttons. */
public final class MemberActionsSheetBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot(), typed LinearLayout because bind casts the root to
   * that.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, unlike talkButton and muteButton, so only TextView methods apply to it.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final UrlImageView userIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View divider;

  @NonNull
  public final Button talkButton;

  @NonNull
  public final Button muteButton;

  private MemberActionsSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull UrlImageView userIcon, @NonNull TextView footerText, @NonNull View divider,
      @NonNull Button talkButton, @NonNull Button muteButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.userIcon = userIcon;
    this.footerText = footerText;
    this.divider = divider;
    this.talkButton = talkButton;
    this.muteButton = muteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberActionsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the inflated root, not parent, is returned and bound;
    // attachToParent then adds it, and with a null parent that addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.member_actions_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberActionsSheetBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed, for
    // example R.id.footerText when only that view is absent.
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.userIcon;
      UrlImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.talkButton;
      Button talkButton = ViewBindings.findChildViewById(rootView, id);
      if (talkButton == null) {
        break missingId;
      }

      id = R.id.muteButton;
      Button muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new MemberActionsSheetBinding((LinearLayout) rootView, closeButton, userIcon, footerText,
          divider, talkButton, muteButton);
    }
    // The message carries the missing view's resource name, so a layout that lost an id shows
    // which one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

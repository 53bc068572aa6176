/*
 * Binds group_chat_video: bind finds the back button, date text, PlayerView and user name text
 * under a FrameLayout root and keeps them in final fields. The one-argument inflate delegates with
 * no parent, and both inflate paths end in bind, so every instance passes the same missing-view
 * checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalvorix.skiyaki.bitfanUser.R;

/** Binding of group_chat_video.xml: the group chat video's player, back button, sender and date. */
public final class GroupChatVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final TextView userNameText;

  private GroupChatVideoBinding(@NonNull FrameLayout rootView, @NonNull TextView backButton,
      @NonNull TextView dateText, @NonNull PlayerView player, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dateText = dateText;
    this.player = player;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, because there is no container
    // to build layout params from; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it only when asked, so a null parent works only
    // with attachToParent false.
    View root = inflater.inflate(R.layout.group_chat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatVideoBinding bind(@NonNull View rootView) {
    int id;
    // If any of the four views is absent, the block is left early with id holding that view's id;
    // getResourceName turns it into the full resource name for the NullPointerException message.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root itself must be a FrameLayout.
      return new GroupChatVideoBinding((FrameLayout) rootView, backButton, dateText, player, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

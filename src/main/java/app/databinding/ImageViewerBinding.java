/*
 * Binds the image viewer: inflate builds the layout detached and attaches it on request, and bind
 * fetches the zoomable photo and the close button by id, failing with the id of the first absent
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.ZoomImageView;
import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * View binding of res/layout/image_viewer.xml.
 */
public final class ImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZoomImageView photo;

  @NonNull
  public final Button close;

  private ImageViewerBinding(@NonNull FrameLayout rootView, @NonNull ZoomImageView photo,
      @NonNull Button close) {
    this.rootView = rootView;
    this.photo = photo;
    this.close = close;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the root view, not the parent, comes back; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path; id always
    // holds the id that failed, so the message names it.
    missingId: {
      id = R.id.image_viewer_photo;
      ZoomImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }
      id = R.id.image_viewer_close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a FrameLayout.
      return new ImageViewerBinding((FrameLayout) rootView, photo, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

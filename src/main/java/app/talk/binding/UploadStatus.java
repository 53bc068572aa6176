/*
 * Wraps the inflated upload_status layout as a view binding that holds only its root, which must
 * be a FrameLayout. Callers either inflate the layout through inflate, optionally adding it to a
 * parent, or pass an existing root to bind; both paths end in bind's cast.
 */
package app.talk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * The upload status block that the talk screen includes (upload_status); its callers use the root
 * only.
 */
public final class UploadStatus implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private UploadStatus(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadStatus inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root instead of the parent, so bind
        // receives the right view. The parent still supplies the root's LayoutParams. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.upload_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadStatus bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails this cast with ClassCastException.
        return new UploadStatus((FrameLayout) rootView);
    }
}

/*
 * Binds an image item whose only required child is a UrlImageView found under ResourceIds.imageId.
 * inflate builds LayoutIds.imageItem and hands it to bind, which either returns the binding or
 * throws a NullPointerException naming the id.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * [ROLE] 이미지 아이템 뷰 바인딩.
 * [NOTE] UrlImageView를 포함합니다.
 */
public final class ImageItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final UrlImageView imageView;

    private ImageItemBinding(
            ConstraintLayout rootView,
            UrlImageView imageView
    ) {
        this.rootView  = rootView;
        this.imageView = imageView;
    }

    /**
     * Builds its error message inline instead of through a helper, using the same message text as
     * the other bindings here. ThumbnailCardBinding looks up the same imageId for its photoView.
     */
    public static ImageItemBinding bind(View rootView) {
        int id = ResourceIds.imageId;
        UrlImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id)
            );
        }
        // The root is cast after the lookup. A root that is not a ConstraintLayout throws
        // ClassCastException only once the image has been found.
        return new ImageItemBinding((ConstraintLayout) rootView, imageView);
    }

    /**
     * Inflates detached and then adds the view, so bind gets the item root and not parent. Passing
     * true with a null parent throws from addView.
     */
    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layoutId = LayoutIds.imageItem;
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds the web-view article layout. bind checks six children by id in a fixed order and throws
 * with the resolved name of the first one that is absent; otherwise it builds the binding around
 * the root cast to ConstraintLayout. Both inflate overloads create the view from
 * LayoutIds.articleWebView and end in bind. The one-argument form passes no parent and does not
 * attach.
 */
package app.binding3;

import app.article3.LayoutIds;
import app.article3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper2.dialog.ArticleWebView;

public final class ArticleWebViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    public final ConstraintLayout container;

    public final TextView textView;

    public final ImageView imageView2;

    public final TextView textView2;

    public final ArticleWebView webView;

    private ArticleWebViewBinding(ConstraintLayout rootView, ImageView imageView,
                                  ConstraintLayout container, TextView textView, ImageView imageView2,
                                  TextView textView2, ArticleWebView webView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.container = container;
        this.textView = textView;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.webView = webView;
    }

    /**
     * Five of the six ids are the shared ones that the other bindings here also use.
     * findChildViewById searches only below the given view, so the same id appearing in different
     * layouts does not clash.
     */
    public static ArticleWebViewBinding bind(View view) {
        // Looks up each required child; the first one missing breaks out with its ID.
        int id;
        missingId: {
            id = ResourceIds.sharedImageView;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.sharedContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.sharedTextView2;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }

            id = ResourceIds.sharedImageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(view, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = ResourceIds.sharedTextView;
            TextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 == null) {
                break missingId;
            }

            // Only null is checked. If the view under this id is not an ArticleWebView, the
            // assignment throws ClassCastException instead of breaking out to the missing-view
            // message.
            id = ResourceIds.webView;
            ArticleWebView webView = ViewBindings.findChildViewById(view, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout root, which is also the type getRoot
            // returns.
            return new ArticleWebViewBinding((ConstraintLayout) view, imageView, container, textView,
                    imageView2, textView2, webView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ArticleWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent and is not
        // attached anywhere, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching and then passed to bind, the same order the other
        // bindings use. attachToParent set to true requires a non-null parent at the addView call.
        View root = inflater.inflate(LayoutIds.articleWebView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

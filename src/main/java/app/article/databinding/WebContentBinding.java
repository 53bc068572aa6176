/*
 * Binds an existing view tree whose root is a ConstraintLayout holding an icon, a header layout, a
 * headline text and a WebView. There is no inflate method here. bind looks the four children up in
 * order and throws naming the first one missing, then wraps them with the root cast to
 * ConstraintLayout.
 */
package app.article.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.res.Ids;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebContentBinding implements ViewBinding {
    /**
     * Holds the ImageView found under Ids.iconImage, the first lookup.
     */
    public final ImageView iconImage;
    /**
     * Holds the ConstraintLayout found under Ids.headerLayout.
     */
    public final ConstraintLayout infoLayout;
    /**
     * Holds the TextView found under Ids.headlineText.
     */
    public final TextView titleText;
    /**
     * Holds the WebView found under Ids.webView, the last lookup.
     */
    public final WebView webView;
    private final ConstraintLayout root;

    private WebContentBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView, WebView webView) {
        this.root = constraintLayout;
        this.iconImage = imageView;
        this.infoLayout = constraintLayout2;
        this.titleText = textView;
        this.webView = webView;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static WebContentBinding bind(View view) {
        int viewId = Ids.iconImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (imageView != null) {
            viewId = Ids.headerLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
            if (constraintLayout != null) {
                viewId = Ids.headlineText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (textView != null) {
                    viewId = Ids.webView;
                    WebView webView = (WebView) ViewBindings.findChildViewById(view, viewId);
                    if (webView != null) {
                        return new WebContentBinding((ConstraintLayout) view, imageView, constraintLayout, textView, webView);
                    }
                }
            }
        }
        // Reached when any of the four lookups returned null; because viewId is updated before
        // each one, the message names the first missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }
}

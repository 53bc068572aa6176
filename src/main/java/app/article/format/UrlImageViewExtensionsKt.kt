/*
 * Wraps UrlImageView loads. Each wrapper fixes a placeholder drawable and one load variant (blur,
 * crop arguments, plain or circle) and passes the lifecycle owner through.
 */
package app.article.format

import androidx.lifecycle.LifecycleOwner
import app.common.res.DrawableRes
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView

fun UrlImageView.loadImageOrEmpty(url: String?, lifecycleOwner: LifecycleOwner) {
    // A null URL is turned into an empty string before loadBlur is called.
    loadBlur(url ?: "", DrawableRes.imagePlaceholder, lifecycleOwner)
}

fun UrlImageView.loadImageWithCrop(url: String, lifecycleOwner: LifecycleOwner) {
    load(url, DrawableRes.imagePlaceholder, 4, true, lifecycleOwner)
}

fun UrlImageView.loadImageWithDefaultPlaceholder(url: String, lifecycleOwner: LifecycleOwner) {
    // The named argument skips the optional parameters between the placeholder and the lifecycle
    // owner, so those keep their defaults.
    load(url, DrawableRes.defaultPlaceholder, lifecycleOwner = lifecycleOwner)
}

fun UrlImageView.loadImageWithIconPlaceholder(url: String, lifecycleOwner: LifecycleOwner) {
    load(url, DrawableRes.iconPlaceholder, lifecycleOwner = lifecycleOwner)
}

fun UrlImageView.loadImageOrEmptyAlt(url: String?, lifecycleOwner: LifecycleOwner) {
    // Makes the same null-to-empty conversion, then calls loadCircle with the icon placeholder.
    loadCircle(url ?: "", DrawableRes.iconPlaceholder, lifecycleOwner)
}

/** The same load in the form that takes the view as an argument. */
@JvmName("loadImageOrEmptyAltInto")
fun loadImageOrEmptyAlt(view: UrlImageView, url: String?, lifecycleOwner: LifecycleOwner) = view.loadImageOrEmptyAlt(url, lifecycleOwner)

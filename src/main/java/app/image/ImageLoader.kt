package app.image

import androidx.lifecycle.LifecycleOwner
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView

object ImageLoader {
    /**
     * Always uses the default style (no placeholder, radius or blur) and hands the owner on unchanged.
     */
    fun loadUrl(imageView: UrlImageView, url: String, lifecycleOwner: LifecycleOwner) {
        imageView.load(url, lifecycleOwner = lifecycleOwner)
    }
}

package app.image

import androidx.lifecycle.u_2
import app.article3.ImageStyle
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView

/**
 * Always uses ImageStyle.DEFAULT and hands the owner on unchanged.
 */
fun UrlImageView.loadUrl(url: String, lifecycleOwner: u_2) {
    load(url, ImageStyle.DEFAULT, lifecycleOwner = lifecycleOwner)
}

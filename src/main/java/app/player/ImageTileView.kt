/*
 * A FrameLayout that inflates an image-tile layout into itself, then binds an image loaded from a
 * URL and a background color chosen by highlight state.
 */
package app.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.account2.ThemeColors
import app.common.res.DrawableRes
import app.galvatro.LayoutIds
import app.galvatro.GalvaTroViewIds
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView

class ImageTileView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val image: UrlImageView
    private val background: View

    init {
        // With attachToRoot set to true, the inflated children become children of this view, which
        // lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(LayoutIds.imageTile, this, true)
        image = findViewById(GalvaTroViewIds.tileImage)
        background = findViewById(GalvaTroViewIds.tileBackground)
    }

    fun bind(url: String, lifecycleOwner: LifecycleOwner, highlighted: Boolean) {
        // A placeholder drawable is passed along with the URL, and loading is tied to the given
        // lifecycle owner.
        image.load(url, DrawableRes.placeholder, lifecycleOwner = lifecycleOwner)
        // Non-highlighted tiles get the hint color, and highlighted tiles get the surface color.
        background.setBackgroundColor(if (!highlighted) ThemeColors.colorHint else ThemeColors.colorSurface)
    }
}

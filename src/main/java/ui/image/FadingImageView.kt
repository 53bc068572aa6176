/*
 * Inflates a layout into this frame and keeps an image child and an overlay child. Callers fade
 * the image by setting the overlay's alpha through hide and dim, and fill it through loadImage,
 * which hands the URL and lifecycle owner on to the image view.
 */
package ui.image

import app.groupchat.LayoutIds
import app.groupchat.ViewIds
import app.common.res.DrawableRes
import androidx.lifecycle.LifecycleOwner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView

class FadingImageView : FrameLayout {

  private val image: UrlImageView
  private val overlay: View

  /**
   * This runs after the FrameLayout super constructor, so context is already set; attaching the
   * inflated views to this frame is what lets findViewById find them right after.
   */
  init {
    LayoutInflater.from(context).inflate(LayoutIds.fadingImageView, this, true)
    image = findViewById(ViewIds.image)
    overlay = findViewById(ViewIds.overlay)
  }

  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs,
                                                                             defStyle)

  /**
   * hide and dim only set the overlay's alpha, to 0 or 0.7, so they can be called in any order and
   * as often as needed.
   */
  fun hide() {
    overlay.alpha = 0f
  }

  fun dim() {
    overlay.alpha = 0.7f
  }

    fun loadImage(url: String, lifecycleOwner: LifecycleOwner) {
    image.load(url, DrawableRes.imagePlaceholder, 4, lifecycleOwner = lifecycleOwner)
  }
}

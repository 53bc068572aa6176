/*
 * ImageView that loads a drawable resource through Glide, which also animates GIFs, at most once:
 * after the first loadGif call the loaded flag makes every later call return early, even one with
 * a different resId.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

class GifImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var loaded = false

    fun loadGif(@DrawableRes resId: Int) {
        if (loaded) return
        Glide.with(this)
                .load(resId)
                .into(this)
        loaded = true
    }

}

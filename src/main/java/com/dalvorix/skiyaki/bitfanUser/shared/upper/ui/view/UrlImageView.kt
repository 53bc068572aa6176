/*
 * Shows an image from a URL, combining an OkHttp download, the shared ImageCache and Glide
 * rendering. load() is the entry point. It cancels the previous request, handles empty or invalid
 * URLs, and skips work when the same URL, radius and blur were last shown. Otherwise it decodes
 * cached bytes or fetches bytes for http(s) URLs, stores them in ImageCache and renders them.
 * lastUrl, lastSize and lastFlag record what is on screen. onSuccess and onFailure report each
 * outcome.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.OkHttpClient
import com.bumptech.glide.request.target.Target
import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import extensions.isFinishingOrDestroyed
import app.common.util.unwrapContext
import app.core.ImageCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import kotlinx.coroutines.launch
import logging.Logger

open class UrlImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Receives OkHttp results on a background thread and hops onto the owner's lifecycleScope,
     * which runs on the main thread and drops the work once the owner is destroyed.
     */
    private class ImageResponseCallback(private val lifecycleOwner: LifecycleOwner, private val url: String, private val callback: (image: ByteArray) -> Unit, private val view: UrlImageView) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            // load() cancels the previous call before starting a new one, so a cancelled call is
            // not reported as a failure.
            if (call.isCanceled()) return
            Logger.e(e.message ?: "")
            lifecycleOwner.lifecycleScope.launch {
                view.onFailure?.let { it() }
            }
        }

        override fun onResponse(call: Call, response: Response) {
            response.body?.bytes()?.let { bytes ->
                lifecycleOwner.lifecycleScope.launch {
                    ImageCache.put(url, bytes)
                    callback(bytes)
                }
            }
        }
    }

    /**
     * In-flight download, kept so the next load() can cancel it.
     */
    private var call: Call? = null
    private var lastUrl: String = ""
    /**
     * Null until something has been shown, which makes the repeat-load shortcut in load() fail on
     * first use.
     */
    private var lastSize: Int? = null
    private var lastFlag: Boolean? = null

    var onSuccess: (() -> Unit)? = null
    var onFailure: (() -> Unit)? = null

    private fun isNetworkUrl(url: String): Boolean = URLUtil.isNetworkUrl(url)

    private fun enqueueRequest(url: String, lifecycleOwner: LifecycleOwner, callback: (bytes: ByteArray) -> Unit) {
        // Request.Builder.url throws for URLs OkHttp cannot parse; that case is reported as a
        // failure instead.
        val request = runCatching {
            Request.Builder()
                .url(url)
                .build()
        }.getOrElse {
            onFailure?.let { it() }
            return
        }

        call = OkHttpClient().newCall(request)
        FirebasePerfOkHttpClient.enqueue(call!!, ImageResponseCallback(lifecycleOwner, url, callback, this))
    }

    private fun loadUrl(url: String, placeholderResId: Int, radius: Int, blur: Boolean) {
        loadImage(url, null, placeholderResId, radius, blur)
    }

    private fun loadImage(url: String, bytes: ByteArray?, placeholderResId: Int, radius: Int, blur: Boolean) {
        // Glide cannot load into a finishing or destroyed activity, so loading stops here in that
        // case.
        val activity = context.unwrapContext() as? FragmentActivity

        if (activity != null) {
            if (activity.isFinishingOrDestroyed()) return
        }

        // Order matters: cropping runs before blur. For example, radius 16 gives CenterCrop then
        // RoundedCorners(16), and blur adds BlurTransformation last.
        val transformations = mutableListOf<Transformation<Bitmap>>().apply {
            if (radius > 0) {
                add(CenterCrop())
                add(RoundedCorners(radius))
            }
            // A radius of -1 crops the image to a circle
            if (radius == -1) {
                add(CircleCrop())
            }
            if (blur) {
                add(BlurTransformation(10, 4))
            }
        }

        Glide.with(this)
            .let {
                // Downloaded or cached bytes take precedence; the URL is used only when no bytes
                // were given.
                bytes?.let { converted -> it.load(converted) } ?: it.load(url)
            }
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .apply {
                if (placeholderResId != 0) {
                    placeholder(placeholderResId)
                }
            }
            .error(placeholderResId)
            .apply {
                if (transformations.isNotEmpty()) {
                    apply(RequestOptions().transform(MultiTransformation(transformations)))
                }
            }
            .listener(object : RequestListener<Drawable> {
                // Removes the cached bytes so the next load of this URL downloads them again;
                // returning false lets Glide show the error drawable.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    ImageCache.remove(url)
                    onFailure?.let { it() }
                    return false
                }

                // Records what is now shown so an identical later load() can return early.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    lastUrl = url
                    lastSize = radius
                    lastFlag = blur
                    onSuccess?.let { it() }
                    return false
                }
            })
            .into(this)
    }

    private fun loadBytes(url: String, bytes: ByteArray, placeholderResId: Int, radius: Int, blur: Boolean) {
        loadImage(url, bytes, placeholderResId, radius, blur)
    }

    fun load(url: String, placeholderResId: Int = 0, radius: Int = 0, blur: Boolean = false, lifecycleOwner: LifecycleOwner) {
        // Stops an older download from later overwriting this image.
        call?.cancel()

        // An empty URL counts as success: the placeholder is shown, or the image is cleared when
        // there is none.
        if (url.isEmpty()) {
            if (placeholderResId == 0) {
                setImageDrawable(null)
            } else {
                setImageResource(placeholderResId)
            }
            lastUrl = ""
            lastSize = radius
            lastFlag = blur
            onSuccess?.let { it() }
            return
        }

        if (!URLUtil.isValidUrl(url)) {
            onFailure?.let { it() }
            return
        }

        // For example, loading the same URL again with radius 8 after radius 8 just reports
        // success, while radius -1 forces a reload.
        if (ImageCache.run { url.normalizeUrl() == lastUrl.normalizeUrl() }) {
            if (lastSize != null && radius == lastSize && blur == lastFlag) {
                onSuccess?.let { it() }
                return
            }
        }

        if (ImageCache.contains(url)) {
            // Passes 0 as the placeholder, so the current image is not replaced by a placeholder
            // while cached bytes decode.
            loadBytes(url, ImageCache.get(url), 0, radius, blur)
        } else {
            // lastUrl is reset because the placeholder, not the old image, is now shown while the
            // download runs.
            if (placeholderResId != 0 && isNetworkUrl(url)) {
                setImageResource(placeholderResId)
                lastUrl = ""
                lastSize = radius
                lastFlag = blur
            }

            // Only http(s) URLs are downloaded and cached; other valid URLs go straight to Glide.
            if (isNetworkUrl(url)) {
                enqueueRequest(url, lifecycleOwner) {
                    loadBytes(url, it, placeholderResId, radius, blur)
                }
            } else {
                loadUrl(url, placeholderResId, radius, blur)
            }
        }
    }

    fun loadBlur(url: String, placeholderResId: Int = 0, lifecycleOwner: LifecycleOwner) {
        load(url, placeholderResId, blur = true, lifecycleOwner = lifecycleOwner)
    }

    /**
     * -1 is the radius value loadImage turns into a circle crop.
     */
    fun loadCircle(url: String, placeholderResId: Int = 0, lifecycleOwner: LifecycleOwner) {
        load(url, placeholderResId, -1, lifecycleOwner = lifecycleOwner)
    }

    fun loadFitCenter(url: String, placeholderResId: Int = 0, lifecycleOwner: LifecycleOwner) {
        // The scale type stays set on the view after this call and affects later loads.
        scaleType = ImageView.ScaleType.FIT_CENTER
        load(url, placeholderResId, lifecycleOwner = lifecycleOwner)
    }

    fun loadRounded(url: String, placeholderResId: Int = 0, radius: Int, lifecycleOwner: LifecycleOwner) {
        load(url, placeholderResId, radius, lifecycleOwner = lifecycleOwner)
    }
}

/*
 * Full-screen DialogFragment that loads an image URL with Glide into a zoomable photo view. create
 * stores the URL in the arguments bundle. onCreateDialog sets up a transparent, edge-to-edge
 * window. onViewCreated then reads the URL back and wires up the close button and a double-tap
 * listener that toggles the zoom.
 */
package app.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import app.article.format.setClickAction
import app.common.res.StyleRes
import app.databinding.ImageViewerBinding
import com.bumptech.glide.Glide

/**
 * 画像ビューアーダイアログ
 */
class ImageViewerDialog : DialogFragment(IdentificationWebFragment.imageViewerLayout) {

    companion object Factory {

        /**
         * The URL goes into arguments rather than a field, so the fragment keeps it when it is
         * recreated; this key must match the one read in onViewCreated.
         */
        fun create(imgUrl: String): ImageViewerDialog {
            val dialog = ImageViewerDialog()
            val args = bundleOf(
                "ARGS_KEY_URL" to imgUrl
            )
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), StyleRes.fullScreenDialogTheme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // With no window, the dialog keeps the theme's defaults and none of the settings below
            // are applied.
            val w: Window = window ?: return@apply
            WindowCompat.setDecorFitsSystemWindows(w, false)
            val controller = WindowInsetsControllerCompat(w, w.decorView)
            controller.hide(WindowInsetsCompat.Type.statusBars())
            // The status bar stays hidden, and a swipe shows it only for a moment.
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            w.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ImageViewerBinding.bind(view)
        // 画像URL
        val url = requireArguments().getString("ARGS_KEY_URL") ?: ""
        // 閉じるボタン
        binding.close.setClickAction { onCloseClicked(it) }
        // 画像ZOOM初期処理
        binding.photo.apply {
            setZoomLevels(1f, 1.5f, 2f)
            setOnDoubleTapListener(ZoomGestureListener(binding))
        }
        // When the argument is missing, Glide is given an empty string.
        Glide.with(this).load(url).into(binding.photo)
    }

    /**
     * Zoom Listener
     */
    private class ZoomGestureListener(
        private val binding: ImageViewerBinding
    ) : GestureDetector.OnDoubleTapListener {
        /** シングルタップイベント確定 */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Single taps are reported as handled, and no action is taken.
            return true
        }

        /** ダブルタップ */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Checks for an exact match with the top level: at 2 the photo goes back to 1, while
            // any other scale, such as 1.5, goes to 2, with animation.
            if (binding.photo.scale == 2f) {
                binding.photo.setZoom(1f, true)
            } else {
                binding.photo.setZoom(2f, true)
            }
            return true
        }

        /** ダブルタップイベント */
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * 閉じるクリック時
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }
}

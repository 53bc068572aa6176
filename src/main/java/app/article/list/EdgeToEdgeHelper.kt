package app.article.list

import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import app.article.format.applyWindowInsetPadding
import app.common.res.DrawableRes
import app.contract.EdgeFlagProvider

/**
 * Edge-to-edge 対応を切り替え可能にする Helper。
 */
class EdgeToEdgeHelper(
    private val edgeFlagProvider: EdgeFlagProvider,
) {

    /**
     * Edge-to-edge が有効な場合のみ、WindowInsets を適用する関数。
     *
     * It only applies insets if edge-to-edge is supported by both the flag provider and the current SDK version.
     *
     * @param view Target view.
     * @param top Whether to apply `systemBarsTop` padding.
     * @param bottom Whether to apply `systemBarsBottom` padding.
     * @param topBackgroundRes Drawable id set as the background when the top padding changes, or null.
     * @param ime Whether to apply IME insets.
     */
    private fun applyWindowInsets(
        view: View,
        top: Boolean = false,
        bottom: Boolean = false,
        topBackgroundRes: Int? = null,
        ime: Boolean = false,
    ) {
        // Without edge-to-edge the view keeps its own padding and no listener is set.
        if (!isEdgeToEdgeEnabled()) return
        view.applyWindowInsetPadding(top, bottom, topBackgroundRes, ime)
    }

    fun applyEdgeToEdge(view: View, topBackgroundRes: Int? = null) {
        applyWindowInsets(view, top = true, bottom = true, topBackgroundRes = topBackgroundRes)
    }

    /**
     * 上部の inset を動的に適用する関数
     * @param view Top inset を適用する View
     * @param topInsetBlock Top Inset の高さを返すブロック。
     */
    fun applyTopInsetBlock(view: View, topInsetBlock: () -> Number) {
        // The block is called on each insets dispatch, not once, so it can return a value that
        // changes.
        if (!isEdgeToEdgeEnabled()) return
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val topInset = topInsetBlock().toInt()
            // Padding is only set when it differs, which avoids a relayout on every insets pass.
            if (view.paddingTop != topInset) {
                view.setPadding(view.paddingLeft, topInset, view.paddingRight, view.paddingBottom)
            }
            // Insets are returned unconsumed so children still receive them.
            insets
        }
    }

    /**
     * Same as applyEdgeToEdge, but also pads for the IME.
     */
    fun applyFlagsOnly(view: View) {
        applyWindowInsets(view, top = true, bottom = true, ime = true)
    }

    /**
     * Applies system bar paddings to a view using the default top inset.
     */
    fun applyDefaultInset(view: View) {
        applyWindowInsets(view, top = true, bottom = true, topBackgroundRes = DrawableRes.default_top_inset)
    }

    private fun isEdgeToEdgeEnabled(): Boolean {
        // Needs both the flag and at least the Vanilla Ice Cream SDK level.
        return edgeFlagProvider.isEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
    }
}

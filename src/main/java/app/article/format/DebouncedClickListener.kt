/*
 * Runs a click body unless the last accepted click, on any instance, came too recently.
 */
package app.article.format

import android.view.View

/**
 * 前回のクリックから minIntervalMillis 以内のクリックを無視する（全インスタンス共通）
 */
class DebouncedClickListener(
    private val body: (View) -> Unit,
    private val minIntervalMillis: Long = 300L
) : View.OnClickListener {

    companion object {
        private var lastClickTime = 0L
    }

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < minIntervalMillis) return
        // Only accepted clicks move the mark, so clicks at 1000, 1200 and 1350 ms run the first
        // and third but not the second.
        lastClickTime = currentTime
        body(v)
    }
}

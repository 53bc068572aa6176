/*
 * Sets an image resource, skipping ids of zero or below.
 */
package app.article.format

import android.widget.ImageView

fun ImageView.setImageResourceSafe(resId: Int) {
    if (resId <= 0) return
    setImageResource(resId)
}

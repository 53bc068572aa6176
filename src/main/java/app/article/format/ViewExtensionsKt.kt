/*
 * Small View helpers. A null listener leaves any existing listener in place, and hiding uses GONE,
 * so the view takes no layout space.
 */
package app.article.format

import android.view.View

fun View.setClickListenerIfNotNull(clickListener: View.OnClickListener?) {
    clickListener?.let(::setOnClickListener)
}

fun View.setVisibleOrGone(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

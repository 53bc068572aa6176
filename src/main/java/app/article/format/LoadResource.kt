package app.article.format

import android.widget.ImageView

/** Shows the drawable [resId] in this view. */
fun ImageView.loadResource(resId: Int) = setImageResource(resId)

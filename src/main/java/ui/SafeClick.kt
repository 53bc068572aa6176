package ui

import android.view.View
import app.article.format.setOnSafeClickListener as setOnSafeClickListenerOf

/** A click that ignores taps in quick succession (see [app.article.format.setOnSafeClickListener]). */
fun View.setOnSafeClickListener(body: (View) -> Unit) = setOnSafeClickListenerOf(body)

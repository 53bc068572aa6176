package format

import android.view.View
import app.article.format.setClickAction as setThrottledClick

/** Sets a click action that drops repeated taps (see [app.article.format.setClickAction]). */
fun View.setClickAction(body: (View) -> Unit) = setThrottledClick(body)

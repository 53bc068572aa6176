/*
 * Passes text and labels, as a list, to highlightLabelsInText with the label highlight color.
 */
package app.article.format

import android.widget.TextView
import app.common.res.ColorResources

fun TextView.setLabels(text: String, labels: Array<String>) {
    val list = labels.toList()
    highlightLabelsInText(text, list, false, ColorResources.labelHighlight)
}

/*
 * Assigns a String as a TextView's text through its text property.
 */
package ui.text

import android.widget.TextView

/** Shows [text] as this view's text. */
fun TextView.setTextFromString(text: String) {
    this.text = text
}

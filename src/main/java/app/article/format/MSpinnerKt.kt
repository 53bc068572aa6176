/*
 * Binds a spinner-close listener to an MSpinner through its own setter.
 */
package app.article.format

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner

fun MSpinner.bindOnSpinnerClose(listener: MSpinner.OnSpinnerCloseListener?) {
    setOnSpinnerCloseListener(listener)
}

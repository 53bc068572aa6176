/*
 * Parses a broadcast's thumbnail string into a SelectedUrl through SelectedUrl.parse.
 */
package app.ext

import app.broadcast.Broadcast
import app.currency.SelectedUrl

fun Broadcast.toParsedValue(): SelectedUrl {
    return SelectedUrl.parse(this.thumbnail)
}

/*
 * One callback, with no arguments, made when the sheet closes.
 */
package app.groupchat3

/** The host screen of the owner's chat list sheet, told when the sheet closes. */
interface OwnerTopViewModel {
    fun onSheetClosed()
}

/*
 * One callback, given the chosen position and the nullable Parcelable the menu carries.
 */
package app.groupchat3

import android.os.Parcelable

/** What a group chat menu's host does with the chosen entry (its position) and the data the menu was opened with. */
interface MenuListener {
    fun onMenuItemSelected(position: Int, item: Parcelable?)
}

/*
 * A single-method callback whose Parcelable argument is nullable, so implementations must cope
 * with null.
 */
package actionsheet

import android.os.Parcelable
import menu.ActionKind

/** A host of an action sheet: told the action chosen, with the data the sheet was opened with. */
interface ActionSheetListener {
    fun onActionSelected(type: ActionKind, parcelable: Parcelable?)
}

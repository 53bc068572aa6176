/*
 * Menu action kinds that travel in a Parcel by constant name: writeToParcel stores the name and
 * the creator turns it back into the constant.
 */
package app.chat.menu

import android.os.Parcel
import android.os.Parcelable
import menu.ActionKind

enum class ActionType : ActionKind, Parcelable {
    Edit,
    Delete;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = ActionTypeCreator()
    }

    class ActionTypeCreator : Parcelable.Creator<ActionType> {
        override fun createFromParcel(source: Parcel): ActionType {
            // valueOf throws when the string names no constant, and !! throws on null, so renaming
            // a constant breaks already-written parcels.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<ActionType?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Gives the menu actions a parcel form by name: writeToParcel stores the constant's name, and
 * CREATOR's createFromParcel turns it back with valueOf.
 */
package menu

import android.os.Parcel
import android.os.Parcelable

enum class MenuAction: ActionKind {
    Copy,
    Share;

    class MenuActionCreator: Parcelable.Creator<MenuAction> {
        override fun createFromParcel(parcel: Parcel): MenuAction {
            // A null string, or a name that matches no constant, throws here.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MenuAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuAction> = MenuActionCreator()
    }
}

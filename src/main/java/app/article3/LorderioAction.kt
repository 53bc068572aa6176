/*
 * Writes each action constant to a parcel by name, so renaming a constant breaks values read back
 * from an existing parcel.
 */
package app.article3

import android.os.Parcel
import android.os.Parcelable
import menu.ActionKind

enum class LorderioAction : ActionKind {
    OpenBrowser,
    LorderioShare;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    object LorderioActionCreator : Parcelable.Creator<LorderioAction> {
        override fun createFromParcel(parcel: Parcel): LorderioAction {
            // Throws if the string is null or matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LorderioAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = LorderioActionCreator
    }

}

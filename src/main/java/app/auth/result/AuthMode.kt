/*
 * Two-constant enum made Parcelable by hand: it writes its constant name and reads it back through
 * valueOf.
 */
package app.auth.result

import android.os.Parcel
import android.os.Parcelable

enum class AuthMode : Parcelable {
    Login,
    Multiple;

    val isLogin: Boolean
        get() = this == Login

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class AuthModeCreator : Parcelable.Creator<AuthMode> {
        /**
         * Throws if the parcel holds null or a name that matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): AuthMode = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<AuthMode?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthMode> = AuthModeCreator()
    }
}

/*
 * Parcelable authentication result holding three token strings. writeToParcel and the creator must
 * use the same field order, and toAuth copies the tokens into an Auth.
 */
package app.auth.result

import android.os.Parcel
import android.os.Parcelable

data class AuthenticatedResult(
    val accessToken: String,
    val refreshToken: String,
    val idToken: String,
) : Parcelable {

    fun toAuth(): Auth = Auth(accessToken = accessToken, refreshToken = refreshToken, idToken = idToken)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written in the order access, refresh, ID; createFromParcel reads them back in that same
        // order.
        dest.writeString(accessToken)
        dest.writeString(refreshToken)
        dest.writeString(idToken)
    }

    class AuthenticatedResultCreator : Parcelable.Creator<AuthenticatedResult> {
        override fun createFromParcel(parcel: Parcel): AuthenticatedResult = AuthenticatedResult(
            accessToken = parcel.readString()!!,
            refreshToken = parcel.readString()!!,
            idToken = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<AuthenticatedResult?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticatedResult> = AuthenticatedResultCreator()

        const val RESULT: String = "result_authenticated"
    }

}

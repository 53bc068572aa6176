/*
 * Records whether a translation ran and any error message, and can be sent through a Parcel.
 * hasNoError is true only for an empty message.
 */
package app.currency

import android.os.Parcel
import android.os.Parcelable

data class TranslateResult(
    private val hasTranslated: Boolean = false,
    val errorMessage: String = "",
) : Parcelable {
    fun isTranslated(): Boolean = hasTranslated

    fun hasNoError(): Boolean = errorMessage.isEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The flag is written as 1 or 0 before the message. createFromParcel reads them in this
        // same order and treats any non-zero int as true.
        dest.writeInt(if (hasTranslated) 1 else 0)
        dest.writeString(errorMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TranslateResult> = TranslateResultCreator()
    }

    class TranslateResultCreator : Parcelable.Creator<TranslateResult> {
        override fun createFromParcel(parcel: Parcel): TranslateResult {
            val hasTranslated = parcel.readInt() != 0
            return TranslateResult(
                hasTranslated = hasTranslated,
                errorMessage = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TranslateResult?> = arrayOfNulls(size)
    }
}

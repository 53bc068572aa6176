/*
 * Carries a registration outcome, a success flag plus stock code, through a Parcel. writeToParcel
 * and CREATOR must handle the fields in the same order.
 */
package app.membership

import android.os.Parcel
import android.os.Parcelable

data class RegisterMemberResult(
	val registered: Boolean,
	val stockCode: String
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun toString(): String =
		"RegisterMemberActivityResult(registered=$registered, stockCode=$stockCode)"

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			// The Boolean is stored as an int, 1 for true and 0 for false. createFromParcel reads
			// any nonzero value back as true.
			writeInt(if (registered) 1 else 0)
			writeString(stockCode)
		}
	}

	companion object {
		const val RESULT = "result_registered"
		@JvmField
		val CREATOR = object : Parcelable.Creator<RegisterMemberResult> {
			override fun createFromParcel(parcel: Parcel): RegisterMemberResult = parcel.run {
				RegisterMemberResult(
					readInt() != 0,
					readString()!!
				)
			}

			override fun newArray(size: Int): Array<RegisterMemberResult?> {
				return arrayOfNulls(size)
			}

		}
	}
}

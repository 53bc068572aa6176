/*
 * Carries a selected item as either a Uri or a URL string and can be passed through a Parcel.
 * resolvedUrl prefers the Uri whenever hasUri is true and otherwise returns url.
 */
package app.currency

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.common.view.isEmptyUri

/**
 * uri is mutable, so hasUri and resolvedUrl reflect its value at call time.
 */
data class SelectedUrl(
    var uri: Uri = Uri.EMPTY,
    val url: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedUrl> = SelectedUrlCreator()

        fun fromUrl(url: String): SelectedUrl = SelectedUrl(url = url)
    }

    fun resolvedUrl(): String =
        if (hasUri()) {
            uri.toString()
        } else {
            url
        }

    fun hasUri(): Boolean = !uri.isEmptyUri()

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // createFromParcel reads uri and then url, so this write order must stay the same.
        dest.writeParcelable(uri, flags)
        dest.writeString(url)
    }

    class SelectedUrlCreator : Parcelable.Creator<SelectedUrl> {
        override fun createFromParcel(parcel: Parcel): SelectedUrl {
            val uri = parcel.readParcelable<Uri>(SelectedUrl::class.java.classLoader)
            val url = parcel.readString()
            // writeToParcel writes both fields from non-null properties, so these assertions hold
            // for parcels it produced.
            return SelectedUrl(uri!!, url!!)
        }

        override fun newArray(size: Int): Array<SelectedUrl?> = arrayOfNulls(size)
    }
}

/*
 * Describes one media item of an article (its kind, link, preview image and HTML) and lets it pass
 * through Android Parcels. writeToParcel writes the kind by enum name and then the three strings.
 * MediaCreator reads them back in that same order. Equality and hashing cover all four fields.
 */
package app.article

import android.os.Parcel
import android.os.Parcelable

class Media(
    private val mediaType: MediaType,
    private val url: String,
    private val imageUrl: String,
    private val html: String,
) : Parcelable {
    fun getHtml() = html

    fun getImageUrl() = imageUrl

    fun getMediaType() = mediaType

    fun getUrl() = url

    override fun describeContents(): Int {
        return 0
    }

    fun isVideo(): Boolean {
        return mediaType.isVideo()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Media) return false

        if (mediaType != other.mediaType) return false
        if (url != other.url) return false
        if (imageUrl != other.imageUrl) return false
        if (html != other.html) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mediaType.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + html.hashCode()
        return result
    }

    override fun toString(): String {
        return "Media(mediaType=$mediaType, url=$url, imageUrl=$imageUrl, html=$html)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The kind is stored as its constant name, which createFromParcel turns back with valueOf;
        // an unmatched name throws.
        parcel.writeString(mediaType.name)
        parcel.writeString(url)
        parcel.writeString(imageUrl)
        parcel.writeString(html)
    }

    companion object {
        /**
         * For an image the preview is the image itself, so one url fills both url and imageUrl,
         * and the HTML is left empty.
         */
        fun ofImage(url: String) = Media(MediaType.Image, url, url, "")

        @JvmField
        val CREATOR: Parcelable.Creator<Media> = MediaCreator()
    }

    class MediaCreator : Parcelable.Creator<Media> {
        /**
         * The reads must follow the order of writeToParcel; a null string read here throws instead
         * of building a Media.
         */
        override fun createFromParcel(parcel: Parcel) = Media(
            mediaType = MediaType.valueOf(parcel.readString()!!),
            url = parcel.readString()!!,
            imageUrl = parcel.readString()!!,
            html = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}

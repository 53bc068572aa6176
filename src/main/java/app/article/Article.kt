/*
 * Holds one article with its source channel, text, media and engagement counters, derives display
 * helpers from those fields, and flattens itself into an Android Parcel. Only isLiked and the
 * like, tip and comment counts are var, so only they can change after construction. writeToParcel
 * and ArticleCreator.createFromParcel must use the same field order and the same read and write
 * types. Booleans travel as 0 or 1 ints, the channel type travels by enum name, and the media list
 * travels as a count followed by each item.
 */
package app.article

import android.os.Parcel
import android.os.Parcelable
import app.article2.ChannelOwner
import app.common.view.firstNonBlank
import app.currency.TranslateResult
import util.extractUrls
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses

data class Article(
    val id: Long,
    val owner: ChannelOwner,
    val viaId: Long,
    val via: ChannelType,
    val viaName: String,
    val viaUrl: String,
    val contentType: String,
    val title: String,
    val body: String,
    val sanitizedBody: String,
    val permanentUrl: String,
    val imageUrl: String,
    val publishedAt: AppDate,
    val disclosureScope: DisclosureScope,
    var isLiked: Boolean,
    var likeCount: Int,
    var tipCount: Int,
    var commentCount: Int,
    val language: String,
    val displayLanguage: String,
    val translatedLanguages: MutableList<String>,
    val authorized: Boolean,
    val medias: List<Media>,
    val commentPermission: Boolean,
    val webEdited: Boolean,
    val subTags: List<String>,
    val restrictCourses: Courses = Courses(),
    val translateResult: TranslateResult = TranslateResult(),
) : Parcelable {

    /**
     * Recomputed from sanitizedBody, not body, on every access, since nothing caches the
     * extractUrls result.
     */
    val bodySegments get() = extractUrls(sanitizedBody)

    /**
     * Passes the first media's image URL, then imageUrl, to firstNonBlank in that order.
     * elementAtOrNull turns an empty media list into a null candidate instead of throwing.
     */
    val thumbnailUrl: String get() =
        listOf(medias.elementAtOrNull(0)?.getImageUrl(), imageUrl).firstNonBlank()

    /**
     * Tries thumbnailUrl first, so owner.imageKeywords is only considered after both media and
     * article images.
     */
    fun fallbackImageUrl() = listOf(thumbnailUrl, owner.imageKeywords).firstNonBlank()

    fun hasMultipleMedias() = medias.size > 1

    fun hasSingleMedia() = medias.size == 1

    /**
     * True only when there is exactly one media item and it is a video; a video among two or more
     * items does not count.
     */
    fun hasPlayableSingleMedia() = hasSingleMedia() && medias[0].isVideo()

    fun isViaPlayable() = via.isBitfanPro

    /**
     * Exact string comparison, so any difference between language and displayLanguage, even in
     * letter case, counts as translated.
     */
    fun isTranslated() = language != displayLanguage

    fun isViaYoutube() = via == ChannelType.Youtube

    /**
     * Every write here must be mirrored, in the same position and type, by a read in
     * createFromParcel, or all later fields are read misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        owner.writeToParcel(dest, flags)
        dest.writeLong(viaId)
        // Read back with ChannelType.valueOf, which throws if the name matches no constant.
        dest.writeString(via.name)
        dest.writeString(viaName)
        dest.writeString(viaUrl)
        dest.writeString(contentType)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(sanitizedBody)
        dest.writeString(permanentUrl)
        dest.writeString(imageUrl)
        dest.writeParcelable(publishedAt, flags)
        dest.writeParcelable(disclosureScope, flags)
        dest.writeInt(if (isLiked) 1 else 0)
        dest.writeInt(likeCount)
        dest.writeInt(tipCount)
        dest.writeInt(commentCount)
        dest.writeString(language)
        dest.writeString(displayLanguage)
        dest.writeStringList(translatedLanguages)
        dest.writeInt(if (authorized) 1 else 0)

        // The count is written first so the reader knows how many Media entries follow; for
        // example, 2 is followed by two Media blocks.
        dest.writeInt(medias.size)
        medias.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (commentPermission) 1 else 0)
        dest.writeInt(if (webEdited) 1 else 0)
        dest.writeStringList(subTags)
        restrictCourses.writeToParcel(dest, flags)
        translateResult.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = ArticleCreator()
    }

    class ArticleCreator : Parcelable.Creator<Article> {
        /**
         * Each readString()!! throws if a null string was written, which the non-null String
         * properties rule out on the writing side.
         */
        override fun createFromParcel(parcel: Parcel) = Article(
            parcel.readLong(),
            ChannelOwner.CREATOR.createFromParcel(parcel),
            parcel.readLong(),
            ChannelType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(Article::class.java.classLoader)!!,
            parcel.readParcelable(Article::class.java.classLoader)!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readInt() != 0,
            parcel.readInt().let { count ->
                ArrayList<Media>(count).apply {
                    // Capacity is preallocated from the count, and exactly that many Media entries
                    // are consumed, keeping later reads aligned.
                    repeat(count) {
                        add(Media.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.createStringArrayList()!!,
            Courses.CREATOR.createFromParcel(parcel),
            TranslateResult.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)
    }
}

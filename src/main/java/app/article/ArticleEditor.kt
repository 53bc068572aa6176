/*
 * Holds one article being composed or edited, with mutable form fields, and turns it into the save
 * request map. It also decides whether its disclosure scope makes it visible at a date, and passes
 * it between Android components as a Parcelable. The companion factories set content type, isNew
 * and the media source, and getThumbnailUrls then picks among those sources. writeToParcel and
 * CREATOR must keep the same field order.
 */
package app.article

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.article2.MediaType
import app.article2.PostState
import app.common.util.getFileSize
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerInfo

/**
 * snsThumbnailUrl is private and reaches callers only through getThumbnailUrls.
 */
data class ArticleEditor(
    val id: Long = -1,
    var contentType: MediaType = MediaType.Content,
    val isNew: Boolean = false,
    var previewImageUrl: String = "",
    var title: String = "",
    var description: String = "",
    var disclosureScope: DisclosureScope = DisclosureScope.All,
    var menuId: Long = -1,
    var publishedDate: AppDate? = null,
    var twitter: Boolean = false,
    var commentPermission: Boolean = false,
    val imageUris: List<Uri> = emptyList(),
    val videoUri: Uri = Uri.EMPTY,
    val snsUrl: String = "",
    private val snsThumbnailUrl: String = "",
    var twitterPostStatus: PostState = PostState.None,
    var tags: List<String> = emptyList(),
    val recommendTags: List<String> = emptyList()
) : Parcelable {

    /**
     * Builds the save payload from form fields only, leaving out id, contentType and media. Tags
     * are joined with commas, so ["a", "b"] becomes "a,b" and an empty list becomes an empty
     * string. show_start_datetime holds an AppDate object, not text.
     */
    fun toRequestParams(): Map<String, Any> = mapOf(
        "disclosure_scope_code" to disclosureScope.code,
        "menu_id" to menuId,
        "title" to title,
        "body" to description,
        "tweet_content" to twitter,
        // 公開日未設定の場合は現在日時を指定
        "show_start_datetime" to (publishedDate ?: AppDate()),
        "comment_permission" to commentPermission,
        "tag_list" to tags.joinToString(",")
    )

    /**
     * Checks visibility at publishedDate, which isVisibleAt treats as now when null, while
     * isDisclosedAt checks at a date the caller gives.
     */
    fun isDisclosed(): Boolean = isVisibleAt(disclosureScope, publishedDate)
    fun isDisclosedAt(date: AppDate): Boolean = isVisibleAt(
        disclosureScope,
        date
    )

    fun getVideoLength(context: Context): Long = videoUri.getFileSize(context)
    fun hasSnsUrl(): Boolean = isNew && snsUrl.isNotEmpty()
    fun isNewVideoOnly(): Boolean = isNew && contentType.isMovie() && snsUrl.isEmpty()
    /**
     * The branch order decides the source. A new article with an SNS link uses that link's
     * thumbnail first. A new movie without a link uses the video URI, any other new article lists
     * every picked image (empty if none), and an existing article falls back to previewImageUrl.
     * For example, createVideo(uri) yields [uri.toString()].
     */
    fun getThumbnailUrls(): List<String> {
        return when {
            hasSnsUrl() -> listOf(snsThumbnailUrl)
            isNewVideoOnly() -> listOf(videoUri.toString())
            isNew -> imageUris.map { it.toString() }
            else -> listOf(previewImageUrl)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes fields in the exact order CREATOR reads them back, with booleans as 1 or 0 and enums
     * by name, so adding or moving a field means changing both together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(contentType.name)
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeString(previewImageUrl)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeParcelable(disclosureScope, flags)
        dest.writeLong(menuId)
        // publishedDate may be null, and the reader then gets null back, which is why its read is
        // the one Parcelable read without !!.
        dest.writeParcelable(publishedDate, flags)
        dest.writeInt(if (twitter) 1 else 0)
        dest.writeInt(if (commentPermission) 1 else 0)
        dest.writeInt(imageUris.size)
        for (uri in imageUris)
            dest.writeParcelable(uri, flags)
        dest.writeParcelable(videoUri, flags)
        dest.writeString(snsUrl)
        dest.writeString(snsThumbnailUrl)
        dest.writeString(twitterPostStatus.name)
        dest.writeStringList(tags)
        dest.writeStringList(recommendTags)
    }

    companion object {
        /** A new article of a video link: its title, the link and the link's preview image. */
        fun from(title: String, snsUrl: String, thumbnailUrl: String) = ArticleEditor(
            contentType = MediaType.Video, isNew = true, title = title, snsUrl = snsUrl, snsThumbnailUrl = thumbnailUrl
        )

        /** A new article of one picked video. */
        fun fromVideo(videoUri: Uri) = ArticleEditor(contentType = MediaType.Video, isNew = true, videoUri = videoUri)

        /** A new article of the picked images. */
        fun fromImages(imageUris: List<Uri>) = ArticleEditor(contentType = MediaType.Image, isNew = true, imageUris = imageUris)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ArticleEditor> {
            // Arguments are positional, so they must follow both the constructor's parameter order
            // and the write order.
            override fun createFromParcel(parcel: Parcel) = ArticleEditor(
                parcel.readLong(),
                MediaType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(ArticleEditor::class.java.classLoader)!!,
                parcel.readLong(),
                parcel.readParcelable(ArticleEditor::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                arrayListOf<Uri>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(parcel.readParcelable(ArticleEditor::class.java.classLoader)!!)
                    }
                },
                parcel.readParcelable(ArticleEditor::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PostState.valueOf(parcel.readString()!!),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ArticleEditor>(size)
        }

        fun createWithId(id: Long) = ArticleEditor(id = id)

        /**
         * imageUris must not be empty, because first() throws on an empty list. The first image
         * becomes previewImageUrl.
         */
        fun createImage(imageUris: List<Uri>) = ArticleEditor(
            contentType = MediaType.Image,
            isNew = true,
            previewImageUrl = imageUris.first().toString(),
            imageUris = imageUris
        )

        fun createVideo(videoUri: Uri) = ArticleEditor(
            contentType = MediaType.Video,
            isNew = true,
            videoUri = videoUri
        )

        /**
         * The thumbnail goes into both previewImageUrl and snsThumbnailUrl. If videoUrl is empty,
         * hasSnsUrl is false and getThumbnailUrls falls through to later branches.
         */
        fun createWithSns(contentType: MediaType, videoUrl: String, thumbnailUrl: String) =
            ArticleEditor(
                contentType = contentType,
                isNew = true,
                previewImageUrl = thumbnailUrl,
                snsUrl = videoUrl,
                snsThumbnailUrl = thumbnailUrl
            )

        // Only an inactive owner scope whose time lies after the given date is not visible
        fun isVisibleAt(disclosureScope: DisclosureScope, date: AppDate?): Boolean {
            // A null date means now. For an inactive OwnerInfo with epochSeconds 2000, a date at
            // second 1500 gives false and 2500 gives true, while any other scope gives true.
            val dt = date ?: AppDate()
            return !(disclosureScope is OwnerInfo &&
                    !disclosureScope.isActive() &&
                    disclosureScope.epochSeconds > dt.toEpochSecond())
        }
    }
}

/*
 * Carries one notice's id, type, title, body, publish time and read flag, and flattens it into a
 * Parcel and back, so the creator must read fields in exactly the order writeToParcel writes them.
 */
package notice

import android.os.Parcel
import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate

/**
 * お知らせのUIデータ
 *
 * @param id お知らせのID
 * @param type お知らせのタイプ
 * @param title お知らせのタイトル
 * @param body お知らせの本文
 * @param publishedAt お知らせの公開日時
 * @param alreadyRead お知らせの既読状態
 */
data class NoticeNews(
    val id: Long,
    val type: NoticeType2,
    val title: String,
    val body: String,
    val publishedAt: AppDate,
    var alreadyRead: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // The type writes itself here, and the creator reads it back through NoticeType2.CREATOR
        // at this same position.
        type.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(body)
        // publishedAt is nested as a Parcelable, so reading it back needs a class loader.
        dest.writeParcelable(publishedAt, flags)
        // Stored as an int: true is written as 1, and any nonzero value reads back as true.
        dest.writeInt(if (alreadyRead) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoticeNews> = NoticeNewsCreator()
    }

    class NoticeNewsCreator : Parcelable.Creator<NoticeNews> {
        override fun createFromParcel(parcel: Parcel): NoticeNews = NoticeNews(
            id = parcel.readLong(),
            type = NoticeType2.CREATOR.createFromParcel(parcel),
            title = parcel.readString()!!,
            body = parcel.readString()!!,
            publishedAt = parcel.readParcelable(NoticeNews::class.java.classLoader)!!,
            alreadyRead = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<NoticeNews?> = arrayOfNulls(size)
    }
}

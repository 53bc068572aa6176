/*
 * Tells the news detail which source to load from, and parcels itself by its constant's name.
 */
package notice

import android.os.Parcel
import android.os.Parcelable

/**
 * ### ニュース詳細の取得元
 * NoticeNews: 運営からのお知らせ、SystemNotice: オーナーの特別なお知らせ
 */
enum class NoticeNewsType : Parcelable {
    NoticeNews,
    SystemNotice;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoticeNewsType> = object : Parcelable.Creator<NoticeNewsType> {
            // Reads the name back with valueOf, so renaming a constant breaks parcels written
            // before the rename, and a null or unknown name throws.
            override fun createFromParcel(parcel: Parcel): NoticeNewsType = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<NoticeNewsType?> = arrayOfNulls(size)
        }
    }
}

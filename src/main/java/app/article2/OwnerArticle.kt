/*
 * Holds the fields of one article and flattens them into a Parcel and back. writeToParcel writes
 * the fields in declaration order, and CREATOR.createFromParcel reads them back positionally in
 * that same order, so adding or moving a field means editing both. Enums travel by their name and
 * are rebuilt with valueOf, booleans travel as 1 or 0, tags travel as a string list, and dates and
 * the disclosure scope travel as nested parcelables.
 */
package app.article2

import android.os.Parcel
import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope

data class OwnerArticle(
    // 記事ID
    val id: Long,
    // 公開ステータス
    val publishedStatus: PublishedStatus,
    // メニューID
    val menuId: Long,
    // メニュー名
    val menuName: String,
    // コンテンツURL
    val contentUrl: String,
    // タイトル
    val title: String,
    // サービス区分
    val serviceType: String,
    // 更新日時
    val updatedDate: AppDate,
    // 公開期間
    val showStartDate: AppDate,
    val showEndDate: AppDate?,
    // プレビュー画像
    val previewImageUrl: String,
    // プレビュー動画
    val previewMovieUrl: String,
    // プレビュー紹介文
    val previewDescription: String,
    // 紹介文
    val description: String,
    // 記事の種類
    val contentType: MediaType,
    // 動画の種類
    val videoType: VideoPlatform,
    // 公開範囲
    val scopeType: String,
    // コメントON/OFF
    val commentPermission: Boolean,
    // web編集
    val webEdited: Boolean,
    // ツイート機能
    val twitterPostStatus: PostState,
    // タグ
    val tagList: List<String>,
    val disclosureScope: DisclosureScope,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OwnerArticle> {
        override fun createFromParcel(parcel: Parcel): OwnerArticle {
            // Arguments map to constructor parameters by position. Every read except showEndDate
            // uses !!, so a null string or parcelable there throws. valueOf also throws if a
            // stored name matches no entry.
            return OwnerArticle(
                parcel.readLong(),
                PublishedStatus.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(OwnerArticle::class.java.classLoader)!!,
                parcel.readParcelable(OwnerArticle::class.java.classLoader)!!,
                parcel.readParcelable(OwnerArticle::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                MediaType.valueOf(parcel.readString()!!),
                VideoPlatform.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                PostState.valueOf(parcel.readString()!!),
                parcel.createStringArrayList()!!,
                parcel.readParcelable(OwnerArticle::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<OwnerArticle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // The enum name is written, not PublishedStatus's lowercase key, because the reader
        // rebuilds it with valueOf. Using fromKey on this value would fall back to None for every
        // entry except None.
        dest.writeString(publishedStatus.name)
        dest.writeLong(menuId)
        dest.writeString(menuName)
        dest.writeString(contentUrl)
        dest.writeString(title)
        dest.writeString(serviceType)
        dest.writeParcelable(updatedDate, flags)
        dest.writeParcelable(showStartDate, flags)
        // showEndDate is the only nullable field. writeParcelable records null, and the matching
        // readParcelable returns null without !!.
        dest.writeParcelable(showEndDate, flags)
        dest.writeString(previewImageUrl)
        dest.writeString(previewMovieUrl)
        dest.writeString(previewDescription)
        dest.writeString(description)
        dest.writeString(contentType.name)
        dest.writeString(videoType.name)
        dest.writeString(scopeType)
        // The reader treats any nonzero int as true, so 1 or 0 here round-trips exactly.
        dest.writeInt(if (commentPermission) 1 else 0)
        dest.writeInt(if (webEdited) 1 else 0)
        dest.writeString(twitterPostStatus.name)
        // This pairs with createStringArrayList on the reading side, so the list comes back as a
        // new ArrayList of the same strings in order.
        dest.writeStringList(tagList)
        dest.writeParcelable(disclosureScope, flags)
    }
}

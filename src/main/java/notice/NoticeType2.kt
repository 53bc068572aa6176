/*
 * Maps each notice list row to the API's type string and decides whether the row shows the owner's
 * icon. It parcels by constant name, not by key.
 */
package notice

import android.os.Parcel
import android.os.Parcelable

/**
 * ### お知らせ一覧の1件のタイプ
 *
 * @param key APIの type の値
 */
enum class NoticeType2(val key: String) : Parcelable {
    Follow("Follow"),
    Reply("Reply"),
    /**
     * Here the key differs from the name: fromKey("DirectMessage") gives Message, and the parcel
     * carries "Message".
     */
    Message("DirectMessage"),
    MessageTip("DirectMessageTip"),
    Favorite("Favorite"),
    FavoriteSelfPost("FavoriteSelfPost"),
    Administrative("Administrative"),
    Report("Report"),
    Birthday("BirthdayMessage"),
    Comment("Comment"),
    ReplyComment("ReplyComment"),
    CommentOwnerLike("CommentOwnerLike"),
    ContentTip("ContentTip"),
    GroupChatReply("GroupChatReply"),
    GroupChatMention("GroupChatMention"),
    GroupChatTip("GroupChatTip"),

    /** 種類を指定しない、またはアプリの知らないタイプ */
    None("");

    /** オーナーのアイコンを表示するタイプか */
    fun hasOwnerIcon(): Boolean = this != Administrative && this != Report && this != None

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    /**
     * fromKey takes the first entry whose key matches. Since None's key is empty, fromKey("")
     * gives None, and only other unknown strings give null.
     */
    companion object {
        /** APIの type の値から。知らない値は null */
        fun fromKey(key: String): NoticeType2? = entries.firstOrNull { it.key == key }

        @JvmField
        val CREATOR: Parcelable.Creator<NoticeType2> = object : Parcelable.Creator<NoticeType2> {
            override fun createFromParcel(parcel: Parcel): NoticeType2 = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<NoticeType2?> = arrayOfNulls(size)
        }
    }
}

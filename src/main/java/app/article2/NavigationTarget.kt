/*
 * Describes where navigation should lead as a parcelable sealed type with three cases: no target,
 * a broadcast with its owner, or a group chat with an optional content id. Each case writes and
 * reads its own fields by hand. Its CREATOR must read fields in exactly the order its
 * writeToParcel writes them, so the two must change together. No case writes a tag naming which
 * case it is, so whoever reads the parcel must already know which case's CREATOR to use.
 */
package app.article2

import android.os.Parcel
import android.os.Parcelable
import app.broadcast.Broadcast
import kotlinx.parcelize.parcelableCreator
import app.groupchat2.GroupChatKey

sealed class NavigationTarget : Parcelable {

    object None : NavigationTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
            override fun createFromParcel(source: Parcel): None {
                // writeToParcel writes one int, so it is read here to move the parcel position
                // past it. The value itself is ignored because the singleton is returned.
                source.readInt() // ダミーの値を読み取る
                return None
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String = "None"

        // describeContents()メソッドを実装
        override fun describeContents(): Int = 0

        // writeToParcel()メソッドを実装
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // 定数値やダミーの値を書き込む
            dest.writeInt(1)
        }

        /**
         * Equality depends only on the type, so any None equals the singleton.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is None) return false
            return true
        }

        /**
         * A fixed hash keeps hashCode consistent with the type-only equals.
         */
        override fun hashCode(): Int = -1558798360
    }

    data class ToBroadcast(val broadcast: Broadcast, val owner: Owner) : NavigationTarget() {
        // Parcelable の実装について
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The broadcast is written before the owner, and createFromParcel reads them in that
            // same order. Swapping either side would decode one object's bytes as the other.
            broadcast.writeToParcel(dest, flags)
            owner.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<ToBroadcast> {
            override fun createFromParcel(parcel: Parcel): ToBroadcast {
                val broadcast = parcelableCreator<Broadcast>().createFromParcel(parcel)
                val owner = Owner.CREATOR.createFromParcel(parcel)
                return ToBroadcast(broadcast, owner)
            }

            override fun newArray(size: Int): Array<ToBroadcast?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ToGroupChat(val groupChatKey: GroupChatKey, val contentId: Long?) : NavigationTarget() {
        // Parcelable の実装について
        override fun describeContents(): Int = 0
        /**
         * The key goes first, followed by the presence flag for contentId and then the value
         * itself.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            groupChatKey.writeToParcel(dest, flags)
            // contentId は Null 許容型の Long 型であるため、以下のように書き込む
            if (contentId == null) {
                // もし null だったら、 0 のみを書き込む
                dest.writeInt(0)
            } else {
                // もし null ではなかったら、1 を書き込み、値も書き込む
                dest.writeInt(1)
                // For example, contentId 42 writes 1 then 42, while null writes only 0. The reader
                // sees 0 and reads no long, so the parcel position still matches the writer.
                dest.writeLong(contentId)
            }
        }

        companion object CREATOR : Parcelable.Creator<ToGroupChat> {
            override fun createFromParcel(parcel: Parcel): ToGroupChat {
                // The key is read first to mirror writeToParcel, before the contentId flag.
                val groupChatKey = parcelableCreator<GroupChatKey>().createFromParcel(parcel)

                // contentId は Null 許容型の Long 型であるため、以下のように読み取る
                // 0 だったら null、そうでなければ次に contentId を読み取る。
                val contentId = if (parcel.readInt() == 0) null else parcel.readLong()

                return ToGroupChat(groupChatKey, contentId)
            }

            override fun newArray(size: Int): Array<ToGroupChat?> {
                return arrayOfNulls(size)
            }
        }
    }
}

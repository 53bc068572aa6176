/*
 * Lists the kinds of content a purchase can target, maps each one to a string key and makes them
 * Parcelable by constant name.
 */
package app.purchase

import android.os.Parcel
import android.os.Parcelable

enum class TargetType(val key: String) : Parcelable {
    Article(key = "Feed::Content"),
    Broadcast(key = "Broadcasting"),
    GroupChat(key = "Chatroom"),
    DirectMessage(key = "DirectMessage");

    fun isArticle(): Boolean = this == Article

    fun isBroadcast(): Boolean = this == Broadcast

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant name, not key, because createFromParcel reads it back with valueOf.
        dest.writeString(this.name)
    }

    companion object {
        /**
         * Any unknown key falls back to Article, so a bad key never raises an error.
         */
        fun fromKey(key: String): TargetType {
            return entries.find { it.key == key } ?: Article
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TargetType> {
            override fun createFromParcel(parcel: Parcel): TargetType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TargetType?> {
                return arrayOfNulls(size)
            }
        }
    }
}

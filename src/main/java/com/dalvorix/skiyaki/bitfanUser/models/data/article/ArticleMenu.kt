/*
 * Carries a menu's id and name. kotlinx.serialization handles it as data, and hand-written code
 * moves it through a Parcel.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.article

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ArticleMenu(
    val id: Long,
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes id, then name. ArticleMenuCreator must read them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ArticleMenu> = ArticleMenuCreator()
    }

    class ArticleMenuCreator : Parcelable.Creator<ArticleMenu> {
        /**
         * A null name read from the parcel throws NullPointerException, because name is non-null.
         */
        override fun createFromParcel(parcel: Parcel): ArticleMenu = ArticleMenu(
            parcel.readLong(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ArticleMenu?> = arrayOfNulls(size)

    }

}

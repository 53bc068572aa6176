package com.dalvorix.skiyaki.bitfanUser.models.data.lorderio

import android.os.Parcel
import android.os.Parcelable

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate

import kotlinx.serialization.Serializable

/**
 * DataModel that represents a lorderio.
 *
 * @param[id] Represents the id of the current [Lorderio]
 * @param[name] Represents the name of the current [Lorderio]
 * @param[feedOwnerCode] Represents the code (or slug) to access the [Lorderio]'s feed
 * @param[officialUrl] Represents the official URL of the current [Lorderio]
 * @param[followStatus] Represents if the current [Lorderio] is being followed by the
 *              current user.
 * @param[enableTip] Represents if the current [Lorderio] is able to receive tips or not.
 * @param[showTipRanking] Represents if the current [Lorderio] can show the leaderboard of
 *              the tips received.
 * @param[showFanList] Represents if the current [Lorderio] can show the fan list.
 * @param[courses] Represents the courses and their details of the current [Lorderio].
 * @param[description] Represents the description of the current [Lorderio].
 * @param[subdomain] Represents the subdomain of the current [Lorderio].
 * @param[publishedState] Represents the published status of the current [Lorderio].
 * @param[publishedDate] Represents the published date of the current [Lorderio].
 * @param[survey] Represents the survey details of the current [Lorderio].
 * @param[stockStatus] Represents if the current [Lorderio] has enabled the stock mode.
 * @param[optionalName] Represents the optional name of the current [Lorderio].
 * @param[feed] Represents the feed informations of the current [Lorderio].
 * @param[isUserBanned] Represents whether the current user was banned or not.
 */
@Serializable
data class Lorderio(
    val id: Long = -1L,
    val name: String = "",
    val feedOwnerCode: String = "",
    val officialUrl: String = "",
    val followStatus: Boolean = false,
    val enableTip: Boolean = false,
    val showTipRanking: Boolean = false,
    val showFanList: Boolean = false,
    val courses: Courses = Courses(),
    val description: String = "",
    val subdomain: String = "",
    val publishedState: LorderioPublishedState = LorderioPublishedState.NotPublished,
    val publishedDate: AppDate? = null,
    val survey: Survey = Survey(),
    val stockStatus: Boolean = false,
    val optionalName: String = "",
    val feed: LorderioFeed = LorderioFeed(),
    val isUserBanned: Boolean = false
): Parcelable {

    /**
     * Checks if the current [Lorderio] is published.
     *
     * @return `true` if it's published; `false` otherwise.
     */
    fun isPublished(): Boolean =
        publishedState.isPublished()

    /**
     * Checks if the current [Lorderio] has a name.
     *
     * @return `true` if it has a name; `false` otherwise.
     */
    fun hasName(): Boolean =
        name.isNotEmpty()

    /**
     * Returns the display name of the [Lorderio].
     *
     * @return A string representing the name to be display
     */
    fun getDisplayName(): String =
        if (optionalName.isEmpty()) name else optionalName

    /**
     * Reads fields in exactly the order writeToParcel writes them; any field added, removed or
     * reordered must change both together, or every later value is misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        Courses.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        LorderioPublishedState.valueOf(parcel.readString()!!),
        parcel.readParcelable(Lorderio::class.java.classLoader),
        Survey.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString()!!,
        LorderioFeed.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as ints 1 or 0 and read back as non-zero, so any non-zero int restores
     * true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Strings are read back with !!, so these fields must stay non-null; the defaults are
        // empty strings rather than null.
        parcel.writeString(name)
        parcel.writeString(feedOwnerCode)
        parcel.writeString(officialUrl)
        parcel.writeInt(if (followStatus) 1 else 0)
        parcel.writeInt(if (enableTip) 1 else 0)
        parcel.writeInt(if (showTipRanking) 1 else 0)
        parcel.writeInt(if (showFanList) 1 else 0)
        // Nested models write their fields inline rather than through writeParcelable, so the
        // reader must call their CREATOR directly at the same position with no class-name header.
        courses.writeToParcel(parcel, flags)
        parcel.writeString(description)
        parcel.writeString(subdomain)
        // The enum is stored by its constant name; renaming a LorderioPublishedState constant makes
        // valueOf throw when reading a parcel written before the rename.
        parcel.writeString(publishedState.name)
        // publishedDate may be null; writeParcelable records that, and readParcelable returns null
        // for it, which is why this is the only field read without a non-null assertion.
        parcel.writeParcelable(publishedDate, flags)
        survey.writeToParcel(parcel, flags)
        parcel.writeInt(if (stockStatus) 1 else 0)
        parcel.writeString(optionalName)
        feed.writeToParcel(parcel, flags)
        parcel.writeInt(if (isUserBanned) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lorderio> = object : Parcelable.Creator<Lorderio> {
            override fun createFromParcel(parcel: Parcel): Lorderio =
                Lorderio(parcel)

            override fun newArray(size: Int): Array<Lorderio?> =
                arrayOfNulls(size)
        }
    }
}

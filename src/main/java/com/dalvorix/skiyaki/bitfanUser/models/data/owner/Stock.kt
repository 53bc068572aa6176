/*
 * Models one stock and its nested images, genre, lorderio, services and feed. Every property has a
 * default, so a default-built Stock stands for one not yet loaded. It is moved between Android
 * components with a hand-written Parcelable: writeToParcel writes the fields in one fixed order,
 * and StockCreator reads them back in that same order. Nested objects write and read themselves
 * through their own writeToParcel and creators. equals and hashCode both cover every constructor
 * property.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.owner

import android.os.Parcel
import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Lorderio
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, properties that have defaults are optional when decoding, so input
 * with no id keeps -1 and isActive then reports false.
 */
@Serializable
class Stock(
    val id: Long = -1,
    val code: String = "",
    val status: Boolean = false,
    val name: String = "",
    val description: String = "",
    val officialUrl: String = "",
    val coverImage: StockImage = StockImage(),
    val iconImage: StockImage = StockImage(),
    val genre: Genre = Genre(),
    val userTotalPoint: Int = -1,
    val displayPointFlag: Boolean = false,
    val lorderio: Lorderio = Lorderio(),
    var services: List<Service> = emptyList(),
    val enableOneoff: Boolean = false,
    val feed: Feed = Feed(),
) : Parcelable {

    /**
     * True only if at least one service is active, so an empty list gives false.
     */
    val hasAnyService get() = services.any { it.isActive }
    val iconImageUrl get() = iconImage.default

    /** The stock was loaded: the default stock has no id. */
    fun isActive(): Boolean = id != -1L

    /** The fan club's page, which the owner shares. */
    fun getShareUrl(): String = officialUrl

    /**
     * The write order here is the read order in createFromParcel; adding, removing or reordering a
     * field on one side alone shifts every later read. Booleans are written as 1 or 0 ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(code)
        dest.writeInt(if (status) 1 else 0)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(officialUrl)
        coverImage.writeToParcel(dest, flags)
        iconImage.writeToParcel(dest, flags)
        genre.writeToParcel(dest, flags)
        dest.writeInt(userTotalPoint)
        dest.writeInt(if (displayPointFlag) 1 else 0)
        lorderio.writeToParcel(dest, flags)
        // The count goes before the items so the creator knows how many to read back; two services
        // write 2 and then two service blocks.
        dest.writeInt(services.size)
        for (service in services) {
            service.writeToParcel(dest, flags)
        }
        dest.writeInt(if (enableOneoff) 1 else 0)
        feed.writeToParcel(dest, flags)
    }


    /**
     * Lists all fifteen constructor properties, each nested object through its own toString.
     */
    override fun toString(): String {
        return "Stock(" +
                "id=$id, " +
                "code=$code, " +
                "status=$status, " +
                "name=$name, " +
                "description=$description, " +
                "officialUrl=$officialUrl, " +
                "coverImage=$coverImage, " +
                "iconImage=$iconImage, " +
                "genre=$genre, " +
                "userTotalPoint=$userTotalPoint, " +
                "displayPointFlag=$displayPointFlag, " +
                "lorderio=$lorderio, " +
                "services=$services, " +
                "enableOneoff=$enableOneoff, " +
                "feed=$feed" +
                ")"
    }

    /**
     * Compares the same fifteen properties that hashCode combines. services is compared as a List,
     * element by element and in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stock) return false
        if (id != other.id) return false
        if (code != other.code) return false
        if (status != other.status) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (officialUrl != other.officialUrl) return false
        if (coverImage != other.coverImage) return false
        if (iconImage != other.iconImage) return false
        if (genre != other.genre) return false
        if (userTotalPoint != other.userTotalPoint) return false
        if (displayPointFlag != other.displayPointFlag) return false
        if (lorderio != other.lorderio) return false
        if (services != other.services) return false
        if (enableOneoff != other.enableOneoff) return false
        if (feed != other.feed) return false
        return true
    }

    /**
     * Folds each property into the result in turn by multiplying by 31 and adding, so equal stocks
     * give equal hashes. services is a var, so the hash follows whatever list it holds at call
     * time.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + officialUrl.hashCode()
        result = 31 * result + coverImage.hashCode()
        result = 31 * result + iconImage.hashCode()
        result = 31 * result + genre.hashCode()
        result = 31 * result + userTotalPoint.hashCode()
        result = 31 * result + displayPointFlag.hashCode()
        result = 31 * result + lorderio.hashCode()
        result = 31 * result + services.hashCode()
        result = 31 * result + enableOneoff.hashCode()
        result = 31 * result + feed.hashCode()
        return result
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object  {
        @JvmField val CREATOR: Parcelable.Creator<Stock> = StockCreator()
    }

    class StockCreator: Parcelable.Creator<Stock> {
        override fun createFromParcel(source: Parcel): Stock {
            val id = source.readLong()
            // writeToParcel only writes non-null strings here, so a null read throws at the !!
            // assertion.
            val code = source.readString()!!
            val status = source.readInt() != 0
            val name = source.readString()!!
            val description = source.readString()!!
            val officialUrl = source.readString()!!
            // parcelableCreator looks up the Parcelable creator for the given type at runtime; the
            // two StockImage reads follow the cover-then-icon order used when writing.
            val coverImage = parcelableCreator<StockImage>().createFromParcel(source)
            val iconImage = parcelableCreator<StockImage>().createFromParcel(source)
            val genre = parcelableCreator<Genre>().createFromParcel(source)
            val userTotalPoint = source.readInt()
            val displayPointFlag = source.readInt() != 0
            val lorderio = Lorderio.CREATOR.createFromParcel(source)
            // Reads the count written before the services and then reads exactly that many; a
            // count of 0 gives an empty list.
            val servicesSize = source.readInt()
            val services = ArrayList<Service>(servicesSize).apply {
                for(i in 0 until servicesSize) {
                    add(Service.CREATOR.createFromParcel(source))
                }
            }
            val enableOneoff = source.readInt() != 0
            val feed = parcelableCreator<Feed>().createFromParcel(source)
            return Stock(
                id,
                code,
                status,
                name,
                description,
                officialUrl,
                coverImage,
                iconImage,
                genre,
                userTotalPoint,
                displayPointFlag,
                lorderio,
                services,
                enableOneoff,
                feed
            )
        }

        /**
         * Gives the framework an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<Stock>(size)
    }
}

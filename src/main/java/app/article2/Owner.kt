/*
 * Holds an owner's profile, follow and broadcast flags, stock and translation data, and derives
 * display values mostly from the stock. Image properties pick the first non-blank candidate in
 * priority order. The class is Parcelable, so writeToParcel and CREATOR must handle fields in the
 * same order. Stock and TranslateResult serialise their own parts at a fixed point in that
 * sequence. empty gives a zero-valued placeholder.
 */
package app.article2

import android.os.Parcel
import android.os.Parcelable
import app.common.view.firstNonBlank
import app.currency.TranslateResult
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Stock
import lorderio.PublishStatus

/**
 * オーナーを表すのに必要な基本の情報
 */
data class Owner(
        val id: Long,
        val code: String,
        val name: String,
        val description: String,
        val country: CountryCode,
        val language: String,
        val thumbnailUrl: String,
        val followerCount: Int,
        var followed: Boolean,
        var isBroadcastStreaming: Boolean,
        val stock: Stock,
        val translateResult: TranslateResult,
        val activeChatroomCount: Int) : Parcelable {

    val isStockAvailable: Boolean
        get() = stock.status

    /**
     * 候補を優先順に並べ、その中から一つを選ぶ
     */
    val keywords: String
        get() = listOf(
                stock.coverImage.wideApp,
                stock.coverImage.wide,
                stock.coverImage.default,
                stock.iconImageUrl,
                thumbnailUrl).firstNonBlank()

    /**
     * Picks like keywords but skips the cover images, so only the icon or the thumbnail can be
     * chosen.
     */
    val imageKeywords: String
        get() = listOf(
                stock.iconImageUrl,
                thumbnailUrl).firstNonBlank()

    val stockCount: Int
        get() = stock.userTotalPoint

    val stockName: String
        get() = stock.name

    /**
     * Nullable, so callers must handle a missing publish state.
     */
    val stockMetadata: PublishStatus?
        get() = stock.lorderio.publishedState

    /**
     * Returns the same stock.status that isStockAvailable returns.
     */
    val stockEnabled: Boolean
        get() = stock.status

    val hasStockLabel: Boolean
        get() = stock.name.isNotEmpty()

    /**
     * A negative count is treated the same as zero.
     */
    val hasActiveChatroom: Boolean
        get() = activeChatroomCount > 0

    fun isOwnedBy(feedOwnerCode: String): Boolean {
        // Requires a non-empty code, so two empty codes, as in Owner.empty, never count as a
        // match.
        return feedOwnerCode == code && code.isNotEmpty()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(description)
        // The enum is stored by name, so renaming a CountryCode constant breaks reading
        // values already written under the old name.
        dest.writeString(country.name)
        dest.writeString(language)
        dest.writeString(thumbnailUrl)
        dest.writeInt(followerCount)
        // Booleans are written as 1 or 0, and reading treats any non-zero int as true.
        dest.writeInt(if (followed) 1 else 0)
        dest.writeInt(if (isBroadcastStreaming) 1 else 0)
        // Stock and TranslateResult write their own fields here, and CREATOR reads them back at
        // the same position in the stream.
        stock.writeToParcel(dest, flags)
        translateResult.writeToParcel(dest, flags)
        dest.writeInt(activeChatroomCount)

    }

    companion object {
        /**
         * Uses zero, empty strings, CountryCode.Defalut and default Stock and TranslateResult
         * instances, with both flags false.
         */
        val empty: Owner = Owner(0, "", "", "", CountryCode.Defalut, "", "", 0, false, false, Stock(), TranslateResult(), 0)

        @JvmField
        val CREATOR =
                object : Parcelable.Creator<Owner> {
                    override fun createFromParcel(parcel: Parcel): Owner {
                        // Each !! throws if a null string is read. CountryCode.valueOf throws
                        // IllegalArgumentException for a name with no matching constant.
                        return Owner(
                                parcel.readLong(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                CountryCode.valueOf(parcel.readString()!!),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                Stock.CREATOR.createFromParcel(parcel),
                                TranslateResult.CREATOR.createFromParcel(parcel),
                                parcel.readInt()
                        );
                    }

                    override fun newArray(size: Int): Array<Owner?> {
                        // Returns an array of the requested size filled with nulls, as
                        // Parcelable.Creator requires.
                        return arrayOfNulls(size);
                    }
                }
    }
}

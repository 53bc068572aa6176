/*
 * Carries a notice message's content, tip target and read-mark type into the browser detail
 * screen, and survives being passed through a Parcel. The two factories build it from separate
 * values or from a DirectMessageInfo, and both leave isContentLayoutApp at its default of true.
 * writeToParcel and InputCreator must handle the same eleven fields in the same order, because a
 * Parcel is read back by position and not by name.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import android.os.Parcel
import android.os.Parcelable
import notice.DirectMessageInfo
import notice.MessageType
import app.purchase.TargetType

data class NoticeInfoMessageBrowserDetailInput(
    val contentId: Long,
    val contentUrl: String,
    val contentTitle: String,
    val contentDomainUrl: String,
    val backGroundColor: String,
    val readAsMarkType: MessageType,
    val tippable: Boolean,
    val tipTargetId: Long,
    val tipTargetType: TargetType,
    val tipStockCode: String,
    val isContentLayoutApp: Boolean = true,
) : Parcelable {
    /**
     * Prints every property in declaration order; a property added to the class must also be added
     * here or it will be missing from logs.
     */
    override fun toString(): String {
        return "NoticeInfoMessageBrowserDetailInput(contentId=$contentId, " +
            "contentUrl=$contentUrl, " +
            "contentTitle=$contentTitle, " +
            "contentDomainUrl=$contentDomainUrl, " +
            "backGroundColor=$backGroundColor, " +
            "readAsMarkType=$readAsMarkType, " +
            "tippable=$tippable, " +
            "tipTargetId=$tipTargetId, " +
            "tipTargetType=$tipTargetType, " +
            "tipStockCode=$tipStockCode, " +
            "isContentLayoutApp=$isContentLayoutApp)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(contentId)
        dest.writeString(contentUrl)
        dest.writeString(contentTitle)
        dest.writeString(contentDomainUrl)
        dest.writeString(backGroundColor)
        // The enum is stored by its constant name, and the reader restores it with valueOf. A name
        // with no matching MessageType constant therefore throws IllegalArgumentException while
        // the object is being restored.
        dest.writeString(readAsMarkType.name)
        // Booleans are written as ints, 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (tippable) 1 else 0)
        dest.writeLong(tipTargetId)
        // This requires TargetType to be Parcelable. The reader restores it with this class's
        // class loader and rejects a null result.
        dest.writeParcelable(tipTargetType, flags)
        dest.writeString(tipStockCode)
        dest.writeInt(if (isContentLayoutApp) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoticeInfoMessageBrowserDetailInput> = InputCreator()

        /**
         * isContentLayoutApp is not a parameter here, so every input built by this factory gets
         * true.
         */
        fun create(
            contentId: Long,
            contentUrl: String,
            contentTitle: String,
            contentDomainUrl: String,
            baseBackgroundColor: String,
            readAsMarkType: MessageType,
            tippable: Boolean,
            tipTargetId: Long,
            tipTargetType: TargetType,
            tipStockCode: String,
        ) = NoticeInfoMessageBrowserDetailInput(
            contentId,
            contentUrl,
            contentTitle,
            contentDomainUrl,
            baseBackgroundColor,
            readAsMarkType,
            tippable,
            tipTargetId,
            tipTargetType,
            tipStockCode,
        )

        /**
         * info.id supplies both contentId and tipTargetId, so the tip goes to the message itself.
         * The tip target type comes from TargetType.fromKey(info.type).
         */
        fun createFromInfo(
            info: DirectMessageInfo,
            readAsMarkType: MessageType,
        ) = NoticeInfoMessageBrowserDetailInput(
            info.id,
            info.contentUrl,
            info.title,
            info.contentDomainUrl,
            info.baseBackgroundColor,
            readAsMarkType,
            info.tippable,
            info.id,
            TargetType.fromKey(info.type),
            info.stockCode,
        )
    }

    class InputCreator : Parcelable.Creator<NoticeInfoMessageBrowserDetailInput> {
        override fun createFromParcel(source: Parcel): NoticeInfoMessageBrowserDetailInput {
            // Reads run in exactly the order writeToParcel wrote them. Each string is asserted
            // non-null, which holds because the writer only writes non-null properties.
            return NoticeInfoMessageBrowserDetailInput(
                source.readLong(), // 0 contentId
                source.readString()!!, // 1 contentUrl
                source.readString()!!, // 2 contentTitle
                source.readString()!!, // 3 contentDomainUrl
                source.readString()!!, // 4 backGroundColor
                MessageType.valueOf(source.readString()!!), // 5 readAsMarkType
                (source.readInt() != 0), // 6 tippable
                source.readLong(), // 7 tipTargetId
                source.readParcelable(NoticeInfoMessageBrowserDetailInput::class.java.classLoader)!!, // 8 tipTargetType
                source.readString()!!, // 9 tipStockCode
                (source.readInt() != 0), // 10 isContentLayoutApp
            )
        }

        override fun newArray(size: Int): Array<NoticeInfoMessageBrowserDetailInput?> {
            return arrayOfNulls(size)
        }
    }
}

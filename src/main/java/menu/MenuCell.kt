/*
 * Holds one menu entry (action, title, icon and text color resource ids, width flag) and moves it
 * through a Parcel, with value equality over all five fields. writeToParcel and the creator must
 * keep the same field order: type as a Parcelable, title, the two ids, then the flag as an int.
 */
package menu

import android.os.Parcel
import android.os.Parcelable

class MenuCell(
    val type: ActionKind,
    val title: String,
    val iconResourceId: Int,
    val textColorResourceId: Int,
    val isLongWidth: Boolean = false,
): Parcelable {
    class MenuCellCreator: Parcelable.Creator<MenuCell> {
        override fun createFromParcel(parcel: Parcel): MenuCell {
            // Reads the fields in the order writeToParcel wrote them. A null type or title throws,
            // and any nonzero flag reads back as true.
            return MenuCell(
                parcel.readParcelable(MenuCell::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MenuCell?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuCell) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (iconResourceId != other.iconResourceId) return false
        if (textColorResourceId != other.textColorResourceId) return false
        if (isLongWidth != other.isLongWidth) return false

        return true
    }

    /**
     * Combines the same five fields that equals compares, so equal cells always hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + iconResourceId
        result = 31 * result + textColorResourceId
        result = 31 * result + isLongWidth.hashCode()
        return result
    }

    override fun toString(): String {
        return "MenuCell(type=$type, title=$title, iconResourceId=$iconResourceId, textColorResourceId=$textColorResourceId, isLongWidth=$isLongWidth)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the type's class name, so readParcelable can find its creator
        // through MenuCell's class loader.
        dest.writeParcelable(type, flags)
        dest.writeString(title)
        dest.writeInt(iconResourceId)
        dest.writeInt(textColorResourceId)
        dest.writeInt(if (isLongWidth) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuCell> = MenuCellCreator()
    }
}

/*
 * Lists the notice tab types, each with an optional key, and passes them through a Parcel by
 * constant name.
 */
package notice

import android.os.Parcel
import android.os.Parcelable
import app.common.util.orDefault

/**
 * ### お知らせタブのタイプ
 *
 */
enum class NoticeType(val key: String?) : Parcelable {
    All(null),
    Message("message");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoticeType> = NoticeTypeCreator()

        /**
         * For an index outside 0..1, such as 2, getOrNull gives null, which orDefault receives
         * along with All.
         */
        fun fromOrdinal(i: Int): NoticeType = values().getOrNull(i).orDefault(All)
    }

    /**
     * 渡されたdestに、parcel化したクラスを書き込みます
     * @param dest 書き込み先のParcel
     * @param flags 書き込み時のフラグ
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant name rather than key, since All's key is null.
        dest.writeString(this.name)
    }

    /**
     * コンテンツの種類に関する記述子
     *
     * @return 内容の種類
     */
    override fun describeContents(): Int {
        return 0
    }

    class NoticeTypeCreator : Parcelable.Creator<NoticeType> {
        /**
         * Parcelとして保存されたデータからオブジェクトを生成します
         *
         * @param parcel 読み込み元のParcel
         * @return 生成したオブジェクト
         */
        override fun createFromParcel(parcel: Parcel): NoticeType {
            // valueOf throws IllegalArgumentException for a name that matches no constant.
            return NoticeType.valueOf(
                parcel.readString()!!
            )
        }

        /**
         * 指定したサイズの配列を作成します
         *
         * @param size 配列のサイズ
         * @return size分だけの配列
         */
        override fun newArray(size: Int): Array<NoticeType?> {
            return arrayOfNulls(size)
        }
    }
}

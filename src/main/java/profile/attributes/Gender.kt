/*
 * Maps profile gender codes to enum values that carry a string resource id for the label, and
 * fromCode falls back to Default for any code that no entry matches.
 */
package profile.attributes

import app.common.res.StringIds

/**
 * 性別
 */
enum class Gender(
    val code: String,
    val labelResId: Int
) {

    // region　enums

    Default("", StringIds.defaultLabel),
    Male("male", StringIds.male), // 男
    Female("female", StringIds.female), // 女
    Unselected("not_applicable", StringIds.notApplicable); // 未設定

    // endregion

    /**
     * デフォルト値の場合にtrueを返す
     */
    fun isDefault(): Boolean {
        return this == Default
    }

    companion object {

        /**
         * コードからオブジェクトに変換する
         */
        fun fromCode(code: String): Gender {
            // For example, "male" gives Male and "x" gives Default.
            return entries.firstOrNull { it.code == code } ?: Default
        }
    }
}

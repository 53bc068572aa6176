/*
 * Maps a currency code string to an enum entry and a display symbol. Unknown codes become ETC,
 * whose symbol is the stored code.
 */
package app.currency

enum class Currency {
    USD,
    JPY,
    KRW,
    TWD,
    ETC,
    ;

    /**
     * Entries are shared singletons, so this holds the code from the latest fromCode call that
     * returned that entry.
     */
    private var code: String = ""

    companion object {
        fun fromCode(code: String): Currency =
            (entries.firstOrNull { code == it.name } ?: ETC).also { it.code = code }
    }

    fun getSymbol(): String =
        when (this) {
            USD -> "\uff04"
            JPY -> "\uffe5"
            KRW -> "\u20a9"
            TWD -> "NT$"
            ETC -> code
        }
}

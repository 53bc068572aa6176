/*
 * Supported app languages, each with a language key and an optional country, convertible to a
 * Locale and parcelled by constant name. Lookups by key or by Locale fall back to English when
 * nothing matches.
 */
package app.locale

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

enum class AppLanguage(val key: String, val country: String) : Parcelable {
    Japanese("ja", ""),
    English("en", ""),
    Korean("ko", ""),
    Taiwanese("zh-TW", "TW"),
    Thai("th", "");

    fun isJapanese(): Boolean = this == Japanese
    fun isKorean(): Boolean = this == Korean
    fun isThai(): Boolean = this == Thai

    fun getLocale(): Locale {
        return when (this) {
            Japanese -> Locale.JAPANESE
            English -> Locale.ENGLISH
            Korean -> Locale.KOREAN
            Taiwanese -> Locale.TAIWAN
            Thai -> Locale("th")
        }
    }

    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = AppLanguageCreator()

        fun findByKey(key: String): AppLanguage {
            // The comparison ignores case, so "ZH-tw" finds Taiwanese.
            return entries.find { it.key.lowercase(Locale.ENGLISH) == key.lowercase(Locale.ENGLISH) } ?: English
        }
        fun findByLocale(locale: Locale): AppLanguage {
            // Compares the key's part before '-' with the locale language, and a non-empty country
            // must also match. So zh_TW gives Taiwanese, while zh_CN falls back to English.
            return entries.find { it.key.split("-")[0] == locale.language && (it.country.isEmpty() || it.country == locale.country) }
                ?: English
        }
        fun filterAvailable(enableThai: Boolean, currentLanguage: AppLanguage): List<AppLanguage> {
            // Thai is listed only when enabled or already the current language; every other entry
            // always stays.
            return values().filter { !it.isThai() || enableThai || it == currentLanguage }
        }
    }

    class AppLanguageCreator : Parcelable.Creator<AppLanguage> {
        override fun createFromParcel(source: Parcel): AppLanguage {
            return valueOf(source.readString()!!)
        }
        override fun newArray(size: Int): Array<AppLanguage?> {
            return arrayOfNulls(size)
        }
    }
}

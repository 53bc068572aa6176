/*
 * Enumerates the 47 prefectures with codes 1 to 47 in declaration order, plus a Default entry with
 * code -1. Each entry keeps a private string resource id, which getLabel turns into text, and a
 * private region number from 1 to 13, with 0 for Default. fromCode maps a stored code back to an
 * entry.
 */
package profile.attributes

import android.content.Context
import app.common.res.StringIds

/**
 * 都道府県
 */
enum class Prefecture(
    val code: Int,
    private val labelResId: Int,
    private val regionId: Int
) {
    // region enums

    Default(-1, StringIds.defaultLabel, 0),
    /**
     * Codes rise by one per entry down to Okinawa at 47, but region numbers do not; for example,
     * Toyama has 7 and the later Yamanashi has 4.
     */
    Hokkaido(1, StringIds.prefHokkaido, 1), // 北海道
    Aomori(2, StringIds.prefAomori, 2), // 青森県
    Iwate(3, StringIds.prefIwate, 2), // 岩手県
    Miyagi(4, StringIds.prefMiyagi, 3), // 宮城県
    Akita(5, StringIds.prefAkita, 2), // 秋田県
    Yamagata(6, StringIds.prefYamagata, 3), // 山形県
    Fukushima(7, StringIds.prefFukushima, 3), // 福島県
    Ibaraki(8, StringIds.prefIbaraki, 4), // 茨城県
    Tochigi(9, StringIds.prefTochigi, 4), // 栃木県
    Gunma(10, StringIds.prefGunma, 4), // 群馬県
    Saitama(11, StringIds.prefSaitama, 4), // 埼玉県
    Chiba(12, StringIds.prefChiba, 4), // 千葉県
    Tokyo(13, StringIds.prefTokyo, 4), // 東京都
    Kanagawa(14, StringIds.prefKanagawa, 4), // 神奈川県
    Niigata(15, StringIds.prefNiigata, 5), // 新潟県
    Toyama(16, StringIds.prefToyama, 7), // 富山県
    Ishikawa(17, StringIds.prefIshikawa, 7), // 石川県
    Fukui(18, StringIds.prefFukui, 7), // 福井県
    Yamanashi(19, StringIds.prefYamanashi, 4), // 山梨県
    Nagano(20, StringIds.prefNagano, 5), // 長野県
    Gifu(21, StringIds.prefGifu, 6), // 岐阜県
    Shizuoka(22, StringIds.prefShizuoka, 6), // 静岡県
    Aichi(23, StringIds.prefAichi, 6), // 愛知県
    Mie(24, StringIds.prefMie, 6), // 三重県
    Shiga(25, StringIds.prefShiga, 8), // 滋賀県
    Kyoto(26, StringIds.prefKyoto, 8), // 京都府
    Osaka(27, StringIds.prefOsaka, 8), // 大阪府
    Hyogo(28, StringIds.prefHyogo, 8), // 兵庫県
    Nara(29, StringIds.prefNara, 8), // 奈良県
    Wakayama(30, StringIds.prefWakayama, 8), // 和歌山県
    Tottori(31, StringIds.prefTottori, 9), // 鳥取県
    Shimane(32, StringIds.prefShimane, 9), // 島根県
    Okayama(33, StringIds.prefOkayama, 9), // 岡山県
    Hiroshima(34, StringIds.prefHiroshima, 9), // 広島県
    Yamaguchi(35, StringIds.prefYamaguchi, 9), // 山口県
    Tokushima(36, StringIds.prefTokushima, 10), // 徳島県
    Kagawa(37, StringIds.prefKagawa, 10), // 香川県
    Ehime(38, StringIds.prefEhime, 10), // 愛媛県
    Kochi(39, StringIds.prefKochi, 10), // 高知県
    Fukuoka(40, StringIds.prefFukuoka, 11), // 福岡県
    Saga(41, StringIds.prefSaga, 11), // 佐賀県
    Nagasaki(42, StringIds.prefNagasaki, 11), // 長崎県
    Kumamoto(43, StringIds.prefKumamoto, 11), // 熊本県
    Oita(44, StringIds.prefOita, 11), // 大分県
    Miyazaki(45, StringIds.prefMiyazaki, 12), // 宮崎県
    Kagoshima(46, StringIds.prefKagoshima, 12), // 鹿児島県
    Okinawa(47, StringIds.prefOkinawa, 13); // 沖縄県

    // endregion

    /**
     * デフォルト値の場合にtrueを返す
     */
    fun isDefault(): Boolean {
        // True only for the -1 entry, which fromCode also returns for unmatched codes.
        return this == Default
    }

    /**
     * Resolves the label through the given Context; Default gives the same default label resource
     * that Gender uses.
     */
    fun getLabel(context: Context): String {
        return context.getString(labelResId)
    }

    companion object {

        /**
         * 都道府県コードから都道府県を取得する
         */
        fun fromCode(code: Int): Prefecture {
            // Matches on code, not ordinal, so 13 gives Tokyo, while 0, 48 and -1 all give
            // Default.
            return values().firstOrNull { it.code == code } ?: Default
        }
    }
}

/*
 * Channel types keyed by a string, where fromKey returns BitfanClub for any unknown key, such as
 * "twitter".
 */
package app.article

enum class ChannelType(val key: String) {
    BitfanClub("bitfan_club"), BitfanPro("bitfan_pro"), Instagram("instagram"), Youtube("youtube");

    val isBitfanPro: Boolean get() = this == BitfanPro
    val isInstagram: Boolean get() = this == Instagram

    companion object {
        fun fromKey(key: String): ChannelType =
            entries.find { it.key == key } ?: BitfanClub
    }
}

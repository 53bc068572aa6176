/*
 * Names platforms, each with a string key except All, whose key is null.
 */
package app.article

enum class Platform(private val key: String?) {
    All(null),
    Bitfan("bitfan"),
    Instagram("instagram"),
    Youtube("youtube"),
    ;

    fun getKey() = key

    fun isAll() = this == All

    fun isBitfan() = this == Bitfan

    companion object {
    }
}

/*
 * Encoding states of a video. Each state is tied to a string key that fromKey maps back, and there
 * are checks for the finished and failed states.
 */
package app.video

import app.common.util.orDefault

enum class EncodeStatus(private val key: String) {
    Init("init_encode"),
    Encoding("encoding"),
    Encoded("encoded"),
    Error("encode_error"),
    ;

    fun isEncoded() : Boolean = this == Encoded
    fun isError() : Boolean = this == Error

    companion object {
        // unknown keys fall back to Init
        fun fromKey(key: String): EncodeStatus =
            values().find { it.key == key }.orDefault(Init)
    }

}

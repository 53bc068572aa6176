/*
 * Decodes a JSON message into either a Ban or None and encodes a Ban back to JSON, both through
 * the shared JsonConfig setup. Only a message whose type is exactly "ban" becomes a Ban.
 */
package app.talk

import app.core.JsonConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.encodeToString
import kotlinx.serialization.Serializable
import logging.AppLogger

@Serializable
@SerialName("com.dalvorix.skiyaki.bitfanUser.feature.galvatro.data.GalvaTroRtm")
sealed class GalvaTroRtm {
    companion object {
        fun fromJson(json: String): GalvaTroRtm {
            return try {
                // A decode error is logged and turned into None, so malformed input reaches
                // callers as None instead of an exception.
                val ban = JsonConfig.createJson().decodeFromString<Ban>(json)
                if (ban.isBan) ban else None
            } catch (e: Exception) {
                AppLogger.e(e)
                None
            }
        }
    }

    @Serializable
    @SerialName("com.dalvorix.skiyaki.bitfanUser.feature.galvatro.data.GalvaTroRtm.Ban")
    data class Ban(
        val type: String = "",
        @SerialName("user_id") val userId: Long = 0,
    ) : GalvaTroRtm() {
        val isBan: kotlin.Boolean get() = type == "ban"

        fun toJson(): String {
            return JsonConfig.createJson().encodeToString(this)
        }

        companion object {
            fun create(userId: Long): Ban {
                return Ban(type = "ban", userId = userId)
            }
        }
    }

    @Serializable
    @SerialName("com.dalvorix.skiyaki.bitfanUser.feature.galvatro.data.GalvaTroRtm.None")
    object None : GalvaTroRtm()
}

/*
 * Builds the request body sent to start a broadcast, serialized with kotlinx.serialization. All
 * properties are private, so callers fill it through the constructor or the two companion
 * factories and cannot read the values back.
 */
package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BroadcastStartRequest(
    @SerialName("agora_broadcasting")
    private val broadcastingConfiguration: BroadcastingConfiguration? = null,
    @SerialName("agora_video_encoder_configuration")
    private val configuration: Configuration
) {
    /**
     * Video encoder settings: for example, create(1280, 720, 30) serializes as width 1280, height
     * 720 and frame_rate 30 under agora_video_encoder_configuration.
     */
    @Serializable
    data class Configuration(
        private val width: Int,
        private val height: Int,
        @SerialName("frame_rate")
        private val frameRate: Int
    )

    /**
     * The orientation string is passed through without any check.
     */
    @Serializable
    data class BroadcastingConfiguration(
        private val orientation: String
    )

    companion object {
        /**
         * 方向指定なし
         */
        fun create(
            width: Int,
            height: Int,
            frameRate: Int
        ): BroadcastStartRequest {
            // Leaves broadcastingConfiguration null. Whether agora_broadcasting is then written
            // depends on the encodeDefaults and explicitNulls settings of the Json instance.
            return BroadcastStartRequest(
                configuration = Configuration(
                    width = width,
                    height = height,
                    frameRate = frameRate
                )
            )
        }

        /**
         * 方向指定付き
         */
        fun createWithOrientation(
            width: Int,
            height: Int,
            frameRate: Int,
            orientation: String
        ): BroadcastStartRequest {
            return BroadcastStartRequest(
                configuration = Configuration(
                    width = width,
                    height = height,
                    frameRate = frameRate
                ),
                broadcastingConfiguration = BroadcastingConfiguration(
                    orientation = orientation
                )
            )
        }
    }
}

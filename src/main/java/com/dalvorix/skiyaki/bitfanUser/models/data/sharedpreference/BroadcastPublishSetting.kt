/*
 * Keeps broadcast publish choices in one kotlinx-serializable record whose fields are mutable and
 * all have defaults.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.sharedpreference

import app.broadcast.StreamQuality
import kotlinx.serialization.Serializable

@Serializable
data class BroadcastPublishSetting(
    var isFirstVideo: Boolean = true,
    var isFrontCamera: Boolean = true,  //  カメラの向き
    var videoQuality: StreamQuality = StreamQuality.Standard,  //  設定した配信画質のプリセット
)

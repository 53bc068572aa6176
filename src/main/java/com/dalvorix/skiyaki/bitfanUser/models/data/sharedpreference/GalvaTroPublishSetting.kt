/*
 * Serializable record holding only the camera-facing choice, defaulting to the front camera.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.sharedpreference

import kotlinx.serialization.Serializable

@Serializable
data class GalvaTroPublishSetting(
    var isFrontCamera: Boolean = true,  //  カメラの向き
)

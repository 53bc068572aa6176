/*
 * Identifies a broadcast cell to update by token, comment visibility and archive flag.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import app.broadcast.CommentVisibility

data class BroadcastUpdateCellRequest(
    val urlToken: String,
    val platform: CommentVisibility,
    val isArchive: Boolean
) {

    /**
     * True only when visibility switches between shareable and private in either direction, so
     * shareable to shareable gives false.
     */
    fun isCrossPlatformUpdate(newPlatform: CommentVisibility): Boolean {
        with(platform) {
            return isShareable && newPlatform.isPrivate
                || isPrivate && newPlatform.isShareable
        }
    }
}

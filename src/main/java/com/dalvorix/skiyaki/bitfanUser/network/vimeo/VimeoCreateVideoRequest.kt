package com.dalvorix.skiyaki.bitfanUser.network.vimeo

import kotlinx.serialization.Serializable

@Serializable
data class VimeoCreateVideoRequest(val upload: UploadPartRequest) {
    /**
     * Size is sent as its decimal string, e.g. a 1048576-byte file gives size "1048576" with
     * approach "tus".
     */
    companion object {
        // Builds a request for a "tus" upload of the given size.
        fun createTusRequest(size: Long) =
            VimeoCreateVideoRequest(UploadPartRequest(size.toString(), "tus"))
    }
}

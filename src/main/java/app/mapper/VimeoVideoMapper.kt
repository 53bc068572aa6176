/*
 * Keeps the created video's link and takes the upload URL from the nested upload's uploadLink.
 */
package app.mapper

import app.offset.VimeoCreateVideo
import com.dalvorix.skiyaki.bitfanUser.network.vimeo.VimeoCreateVideoResponse

fun VimeoCreateVideoResponse.toVimeoCreateVideo(): VimeoCreateVideo =
    VimeoCreateVideo(link, uploadUrl = upload.uploadLink)

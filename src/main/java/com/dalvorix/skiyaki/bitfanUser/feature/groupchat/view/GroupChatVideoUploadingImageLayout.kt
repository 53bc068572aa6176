/*
 * Shows dimmed thumbnails for uploads in progress, one FadingImageView per upload tagged with its
 * id so later calls can find it. Each new item goes in at index 0, so the newest upload comes
 * first.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.groupchat2.PushMessageReceiverInfo
import ui.image.FadingImageView
import androidx.core.view.children

class GroupChatVideoUploadingImageLayout : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attributeSet,
        defStyle
    )

    private fun findItemView(uploadInfo: PushMessageReceiverInfo): FadingImageView? {
        // Matches the tag against the id. It returns null when no child matches, which makes
        // removeUpload and cancelUpload do nothing.
        return children.firstOrNull { it.tag == uploadInfo.id } as? FadingImageView
    }

    fun addUpload(uploadInfo: PushMessageReceiverInfo, lifecycleOwner: LifecycleOwner) {
        val image = FadingImageView(context)
        image.tag = uploadInfo.id
        image.dim()
        image.loadImage(uploadInfo.uri.toString(), lifecycleOwner)
        addView(image, 0)
    }

    fun removeUpload(uploadInfo: PushMessageReceiverInfo) {
        val view = findItemView(uploadInfo) ?: return
        removeView(view)
    }

    fun clearUploads() {
        removeAllViews()
    }

    fun cancelUpload(uploadInfo: PushMessageReceiverInfo) {
        val view = findItemView(uploadInfo) ?: return
        // Hides the thumbnail but keeps it as a child, so removeUpload or clearUploads can still
        // remove it later.
        view.hide()
    }
}

/*
 * Adds one fading image per upload info to this row and loads each one from its URI, appending to
 * any existing children.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.groupchat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.groupchat2.PushMessageReceiverInfo
import ui.image.FadingImageView

internal class GroupChatVideoUploadErrorImageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    fun showUploadErrors(uploadInfos: List<PushMessageReceiverInfo>, lifecycleOwner: LifecycleOwner) {
        uploadInfos.forEach {
            FadingImageView(context).also {
                addView(it)
            }.apply {
                // Here `it` is the upload info from `forEach`, because `apply` binds the new view
                // to `this`.
                loadImage(it.uri.toString(), lifecycleOwner)
            }
        }
    }
}

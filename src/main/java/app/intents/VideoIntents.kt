/*
 * Five builders keyed by a Long id or feedId. The edit builder requires the content's url, title,
 * domain url, background color, a readAsMarkType MessageType and the tip settings (tippable,
 * target id and TargetType, stock code). The upload builder adds a NoticeNewsType, and the
 * settings builder adds a NoticeType2 and a navigateSettings flag.
 */
package app.intents

import android.content.Context
import android.content.Intent
import app.purchase.TargetType
import notice.MessageType
import notice.NoticeNewsType
import notice.NoticeType2

/** Intents into the notice detail screens (made by NoticeIntentFactory). */
interface VideoIntents {
    fun createVideoIntent(context: Context, id: Long): Intent

    fun createVideoEditIntent(
        context: Context,
        feedId: Long,
        contentUrl: String,
        contentTitle: String,
        contentDomainUrl: String,
        baseBackgroundColor: String,
        readAsMarkType: MessageType,
        tippable: Boolean,
        tipTargetId: Long,
        tipTargetType: TargetType,
        tipStockCode: String
    ): Intent

    fun createVideoPreviewIntent(context: Context, feedId: Long): Intent

    fun createVideoUploadIntent(context: Context, type: NoticeNewsType, feedId: Long): Intent

    fun createVideoSettingsIntent(context: Context, feedId: Long, noticeType: NoticeType2, navigateSettings: Boolean): Intent
}

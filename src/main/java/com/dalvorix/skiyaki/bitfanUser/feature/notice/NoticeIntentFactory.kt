/*
 * Implements VideoIntents for the notice feature by passing each call to a notice activity's
 * intent builder: plain news detail, the system-notice news detail, typed news detail, the browser
 * message detail with its tip settings, and the info message detail. No method adds logic of its
 * own, and every argument is passed on unchanged and in the same order.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.notice

import android.content.Context
import android.content.Intent
import app.intents.VideoIntents
import app.purchase.TargetType
import notice.MessageType
import notice.NoticeNewsType
import notice.NoticeType2

class NoticeIntentFactory : VideoIntents {

  override fun createVideoIntent(
    context: Context,
    id: Long
  ): Intent {

    return NoticeNewsDetailActivity.createIntent(
      context,
      id
    )
  }

  /**
   * All the tip arguments go to the browser detail screen, so the caller decides whether tipping
   * is offered and for which target.
   */
  override fun createVideoEditIntent(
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
  ): Intent {

    return NoticeInfoMessageBrowserDetailActivity.createIntent(
      context,
      feedId,
      contentUrl,
      contentTitle,
      contentDomainUrl,
      baseBackgroundColor,
      readAsMarkType,
      tippable,
      tipTargetId,
      tipTargetType,
      tipStockCode
    )
  }

  override fun createVideoPreviewIntent(
    context: Context,
    feedId: Long
  ): Intent {

    return NoticeNewsDetailActivity.createSystemNoticeIntent(
      context,
      feedId
    )
  }

  override fun createVideoUploadIntent(
    context: Context,
    type: NoticeNewsType,
    feedId: Long
  ): Intent {

    return NoticeNewsDetailActivity.createIntentWithType(
      context,
      type,
      feedId
    )
  }

  /**
   * The navigateSettings flag is passed as given to the info message detail screen.
   */
  override fun createVideoSettingsIntent(
    context: Context,
    feedId: Long,
    noticeType: NoticeType2,
    navigateSettings: Boolean
  ): Intent {

    return NoticeInfoMessageDetailActivity.createIntent(
      context,
      feedId,
      noticeType,
      navigateSettings
    )
  }
}

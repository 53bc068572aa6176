/*
 * Declares the two parcelable article events, a full reload and an update for one article id.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class ArticleEvent : Parcelable {

    @Parcelize
    object Reload : ArticleEvent()

    @Parcelize
    data class Update(val articleId: Long) : ArticleEvent()

    companion object
}

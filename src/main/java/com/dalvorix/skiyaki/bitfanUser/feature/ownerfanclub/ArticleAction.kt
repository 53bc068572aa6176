/*
 * Parcelable outcomes for an article: discard it, or update the article with the given id.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ArticleAction : Parcelable {

    @Parcelize
    object Discard : ArticleAction()

    @Parcelize
    data class Update(val articleId: Long) : ArticleAction()

    companion object

}

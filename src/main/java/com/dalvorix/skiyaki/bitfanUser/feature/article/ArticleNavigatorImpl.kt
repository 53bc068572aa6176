/*
 * Implements IntentFactory by delegating to ArticleActivity.createIntent, passing the context,
 * article id and initial tab through unchanged.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.article

import android.content.Context
import android.content.Intent
import app.article.ArticleAction
import app.intents.IntentFactory

class ArticleNavigatorImpl : IntentFactory {

    override fun createIntent(
        context: Context,
        articleId: Long,
        initTab: ArticleAction,
    ): Intent {
        return com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleActivity.createIntent(context, articleId, initTab)
    }
}

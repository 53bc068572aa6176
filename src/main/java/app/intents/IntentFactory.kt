/*
 * One builder taking the article's id. initTab defaults to ArticleAction.Tip, and implementations
 * keep that default, since Kotlin overrides cannot redeclare default values.
 */
package app.intents

import android.content.Context
import android.content.Intent
import app.article.ArticleAction

/** Intents into an article's screen, opened on its tips or its comments (made by ArticleNavigatorImpl). */
interface IntentFactory {
    fun createIntent(context: Context, articleId: Long, initTab: ArticleAction = ArticleAction.Tip): Intent
}

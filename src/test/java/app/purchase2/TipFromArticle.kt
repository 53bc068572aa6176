/*
 * Opens article 1 in ArticleActivity with the intent from the app's navigator and waits until its
 * title has loaded. It then sets the draft on the activity and taps the tip button. The activity
 * and the article binding are returned so that callers can find the sheet and read the tip count.
 */
package app.purchase2

import android.view.ViewGroup
import com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleActivity
import com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleNavigatorImpl
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import ui.binding.ArticleBinding

/** The seed's first article as the app opens it, its tip button tapped over the comment [draft]. */
internal fun tipFromArticle(draft: String): Pair<ArticleActivity, ArticleBinding> {
    val intent = ArticleNavigatorImpl().createIntent(RuntimeEnvironment.getApplication(), 1)
    val activity = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
    // The first child of the content frame is the article layout, which ArticleBinding binds to
    // read the title, tip button and tip count.
    val article = ArticleBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    // Tapping before the title loads would act on an empty article, so the wait comes first.
    await("the article") { article.articleTitle.text.isNotEmpty() }
    activity.text = draft
    article.tipButton.performClick()
    return activity to article
}

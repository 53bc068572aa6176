/*
 * Launches the app from its launch intent through SplashActivity and waits until the splash has
 * started the next activity. It then opens article 1 on its tip tab and waits for the tip button
 * to show the campaign drawable. The check passes only if the start sync stored the campaigns and
 * the server date where the article screen reads them.
 */
package app.account.api

import android.widget.ImageView
import app.common.res.DrawableRes
import app.purchase2.signedInClient
import backend.BackendRule
import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.feature.article.ArticleActivity
import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.await
import com.dalvorix.skiyaki.bitfanUser.feature.splash.SplashActivity
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ArticleTab
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The campaign sync of the app's start, through the app's graph against the backend stand-in: the campaigns and the
 * server date it loads on the way from the launcher end up in the shared schedule, whose running campaign dresses
 * an article's heart button.
 */
@RunWith(RobolectricTestRunner::class)
class CampaignSyncTest {
    @get:Rule
    val server = BackendRule()

    @Test
    fun theStartSyncsTheCampaignRunningAtTheServerDateIntoTheArticlesHeartButton() {
        // Signs in before launch, so the start sequence runs with stored credentials.
        signedInClient()
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Polls until the splash has started another activity, the sign that its start work has
        // finished.
        await("the main tabs") { shadowOf(splash).peekNextStartedActivity() != null }

        val article = Robolectric.buildActivity(ArticleActivity::class.java, ArticleActivity.createIntent(app, 1, ArticleTab.Tip)).setup().get()
        val heart = article.findViewById<ImageView>(R.id.tipButton)
        // The seed's Christmas campaign has ended; the Valentine one has no end.
        await("the campaign's heart") { shadowOf(heart.drawable).createdFromResId == DrawableRes.valentine_refresh_icon }
        // Asserting after the wait reports both resource ids if they do not match.
        assertEquals(DrawableRes.valentine_refresh_icon, shadowOf(heart.drawable).createdFromResId)
    }
}

/*
 * Tests the model and formatting rules that the feed, owner, article, comment and tip screens use,
 * on plain values with no server. Most tests build one object, push it through one method and
 * compare fields. The parcel test writes and reads an Article through a real Parcel. The last test
 * inflates layouts under the app theme, so each binding has to find its views.
 */
package app.article

import android.os.Parcel
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.article.databinding.ButtonBinding
import app.article.databinding.CardListBinding
import app.article.databinding.ChipRowBinding
import app.article.databinding.CommentItemBinding
import app.article.databinding.LabelBinding
import app.article.databinding.LoadingBinding
import app.article.databinding.ScrollDetailBinding
import app.article.format.getAllDisclosureScopes
import app.article.format.getFormattedDate
import app.article.format.getRelativeTimeText
import app.article.format.getVisibleScopes
import app.article2.ChannelOwner
import app.article2.OwnerList
import app.currency.Meta
import app.ranking.RankingTier
import app.ranking.TipHistory
import article.comment.ArticleCommentAction
import com.dalvorix.skiyaki.bitfanUser.R
import article.comment.CommentActionType
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import home.HomeUiState
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The rules the home feed, owner pages, articles, comments and tips rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OwnerArticleRulesTest {
    /**
     * A getter, so each use fetches the Robolectric application of the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Starts from ChannelOwner.empty and sets only id, code and name, so owners differ just by id.
     * For example, owner(2) has code owner2 and name Owner 2.
     */
    private fun owner(id: Long) = ChannelOwner.empty.copy(id = id, code = "owner$id", name = "Owner $id")

    @Test
    fun homeFeedPagingAppendsOwnersAndTakesTheNewPagesMeta() {
        // Page 1 of 2 holds owners 1 and 2 out of 3 in total, and the second page completes the
        // list.
        val first = OwnerList(listOf(owner(1), owner(2)), Meta(currentPage = 1, nextPage = 2, totalPages = 2, totalCount = 3))
        val state = HomeUiState(owners = first, owner = null, hasFollower = true, isOwner = false)

        // addOwners appends the new page's owners after the existing ones and takes the new page's
        // meta. With nextPage = 0, hasNextPage() becomes false and paging ends.
        val next = state.addOwners(OwnerList(listOf(owner(3)), Meta(currentPage = 2, nextPage = 0, totalPages = 2, totalCount = 3)))

        assertEquals(listOf(1L, 2L, 3L), next.owners.ownerList.map { it.id })
        assertEquals(2, next.owners.metaInfo.currentPage)
        assertFalse(next.owners.metaInfo.hasNextPage())
    }

    @Test
    fun articleSurvivesAParcelWithItsOwnerMediasAndCounts() {
        // Counts, flags, medias and languages get non-default values, so anything lost in the
        // parcel round trip changes a checked result.
        val article = Article(
            id = 7, owner = owner(1), viaId = 3, via = ChannelType.BitfanPro, viaName = "via", viaUrl = "https://example.com/via",
            contentType = "article", title = "Title", body = "Body https://example.com/a", sanitizedBody = "Body https://example.com/a",
            permanentUrl = "https://example.com/7", imageUrl = "", publishedAt = AppDate(Date(1_700_000_000_000)),
            disclosureScope = DisclosureScope.Follower, isLiked = true, likeCount = 12, tipCount = 4, commentCount = 2,
            language = "ja", displayLanguage = "en", translatedLanguages = mutableListOf("en"), authorized = true,
            medias = listOf(Media(MediaType.Video, "https://example.com/v.mp4", "https://example.com/v.png", "")),
            commentPermission = true, webEdited = false, subTags = listOf("tag"),
        )
        val parcel = Parcel.obtain()
        article.writeToParcel(parcel, 0)
        // Rewinds to the start. Without it, createFromParcel would read from the end of the
        // written data.
        parcel.setDataPosition(0)

        val read = Article.CREATOR.createFromParcel(parcel)
        // recycle hands the Parcel back to Android's pool once the read is done.
        parcel.recycle()

        assertEquals(article.owner.id, read.owner.id)
        assertEquals(article.owner.code, read.owner.code)
        assertEquals(12, read.likeCount)
        assertEquals(4, read.tipCount)
        assertTrue(read.isLiked)
        // imageUrl is empty here, and the expected thumbnail is the .png URL of the single video
        // media.
        assertEquals("https://example.com/v.png", read.thumbnailUrl)
        assertTrue(read.hasPlayableSingleMedia())
        // isTranslated holds with language ja, displayLanguage en and en in translatedLanguages.
        assertTrue(read.isTranslated())
        // The expected segments hold only the URL found in the body, not the word before it.
        assertEquals(listOf("https://example.com/a"), read.bodySegments)
    }

    @Test
    fun commentActionsAddAndTakeBackAUser() {
        val user = RelatedUser(id = 5, nickname = "fan")
        val action = ArticleCommentAction(mutableListOf())

        // Two Create actions by the same user both count, so owners holds a duplicate. A single
        // Delete then leaves owners empty, so it takes back every entry of that user.
        action.applyAction(user, CommentActionType.Create)
        action.applyAction(user, CommentActionType.Create)
        assertEquals(2, action.owners.size)

        action.applyAction(user, CommentActionType.Delete)
        assertTrue(action.owners.isEmpty())
    }

    @Test
    fun relativeTimeOfAnArticleGoesFromMinutesToHoursToDaysToTheDate() {
        val now = System.currentTimeMillis()
        // Each age gets one extra second so the text is never read exactly on a unit boundary. For
        // example, 5 minutes plus 1 s still reads 5 minutes ago.
        fun ago(millis: Long) = AppDate(Date(now - millis)).getRelativeTimeText(context)

        assertEquals("5 minutes ago", ago(TimeUnit.MINUTES.toMillis(5) + 1000))
        assertEquals("3 hours ago", ago(TimeUnit.HOURS.toMillis(3) + 1000))
        assertEquals("2 days ago", ago(TimeUnit.DAYS.toMillis(2) + 1000))
        // At 30 days the relative wording gives way to the plain date from toDateString().
        val old = AppDate(Date(now - TimeUnit.DAYS.toMillis(30)))
        assertEquals(old.toDateString(), old.getRelativeTimeText(context))
    }

    @Test
    fun disclosureScopesOfAnOwnersSiteLeaveOutFreeProCourses() {
        val scope = DisclosureScope.create("member_1", true, "Free pro", 1, true, AppDate())
        assertTrue(scope.isFreePro)
        val paid = DisclosureScope.create("bitfan_course_2", false, "Gold", 0, true, AppDate())
        assertTrue(paid.isPaid && paid.isHighestCourse)

        val lorderio = OwnerLorderio(
            allCourses = Courses(
                listOf(
                    Course(code = "member_1", name = "Free pro", paid = false, published = true),
                    Course(code = "bitfan_course_2", name = "Gold", paid = true, published = true),
                )
            )
        )

        // getAllDisclosureScopes puts all and follower ahead of the site's courses, in their given
        // order. getVisibleScopes drops all and the free pro member_1, keeping follower and the
        // paid course.
        assertEquals(listOf("all", "follower", "member_1", "bitfan_course_2"), lorderio.getAllDisclosureScopes().map { it.code })
        assertEquals(listOf("follower", "bitfan_course_2"), lorderio.getVisibleScopes().map { it.code })
    }

    @Test
    fun tipCountsPickTheirTierAndShowWithSeparators() {
        // 100 points is tier A while 99 is already B, and both 1 and 0 fall to G, so even zero
        // points has a tier.
        assertEquals(RankingTier.A, RankingTier.fromPoints(100))
        assertEquals(RankingTier.B, RankingTier.fromPoints(99))
        assertEquals(RankingTier.G, RankingTier.fromPoints(1))
        assertEquals(RankingTier.G, RankingTier.fromPoints(0))

        // getFormattedDate on a TipHistory is expected to give the 12345 count with a thousands
        // separator, 12,345.
        val history = TipHistory(RelatedUser(id = 1, nickname = "fan"), "t", "b", 1, 12345, AppDate())
        assertEquals("12,345", history.getFormattedDate())
    }

    @Test
    fun articleRowLayoutsInflateWithTheViewsTheirBindingsLookUp() {
        // Inflated under R.style.AppTheme so that theme attributes used by the layouts resolve.
        val themed = ContextThemeWrapper(context, R.style.AppTheme)
        val inflater = LayoutInflater.from(themed)
        // Every inflate below uses attachToParent false, so the FrameLayout supplies layout params
        // but gets no children. A bound view id missing from a layout makes inflate throw.
        val parent = FrameLayout(themed)
        assertNotNull(ButtonBinding.inflate(inflater, parent, false))
        assertNotNull(CardListBinding.inflate(inflater, parent, false))
        assertNotNull(ChipRowBinding.inflate(inflater, parent, false))
        assertNotNull(CommentItemBinding.inflate(inflater, parent, false))
        assertNotNull(LabelBinding.inflate(inflater, parent, false))
        assertNotNull(LoadingBinding.inflate(inflater, parent, false))
        assertNotNull(ScrollDetailBinding.inflate(inflater, parent, false))
    }
}

/*
 * Gives the my-page tab's page its screen type, a link opener and its injection step.
 */
package userprofile

import app.article.format.openUrlInFragment
import app.ui.HiltTabPage
import com.dalvorix.skiyaki.bitfanUser.feature.mypage.MyPageFragment
import dagger.hilt.internal.UnsafeCasts
import profile.attributes.ScreenType

/**
 * Hilt's base of the my-page tab's page ([MyPageFragment]): injects the page once on attach (its
 * component plumbing is [HiltTabPage]) through the fragment component's [MyPageFragmentInjector].
 */
abstract class UserProfileBaseFragment : HiltTabPage() {

    /** The tab this page shows. */
    abstract val pageType: ScreenType

    /**
     * Reports pageType as the screen type, so each subclass sets it by overriding one property.
     */
    override fun getScreenType(): ScreenType = pageType

    /** Opens [url] in the browser tab. */
    fun openLink(url: String) = openUrlInFragment(this, url)

    /**
     * Casts h()'s result to MyPageFragmentInjector and this fragment to MyPageFragment. Either
     * cast throws ClassCastException if the component or the subclass is of another type.
     */
    override fun inject() {
        (h() as MyPageFragmentInjector).injectMyPageFragment(UnsafeCasts.unsafeCast(this) as MyPageFragment)
    }
}

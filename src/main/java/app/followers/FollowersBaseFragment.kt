package app.followers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.a0_2
import profile.attributes.ScreenType
import ya.i_2

/**
 * Hilt's base of the home tab's page ([HomeFragment]): owns its component manager, wraps its context and
 * injects the page once on attach through the fragment component's [HomeFragmentInjector]. The tab host's
 * visibility calls reach the page as [onFragmentVisible] once its view is ready.
 */
abstract class FollowersBaseFragment : i_2(), Qa.c_2 {

    @Volatile
    private var componentManager: Na.f_2? = null
    private val componentLock = Any()
    private var injected = false
    private var contextWrapper: ContextWrapper? = null
    private var isContextInjected = false

    private var firstVisible = true
    private var pendingVisible = false

    /** The tab this page shows. */
    abstract val pageType: ScreenType

    override fun getScreenType(): ScreenType = pageType

    /** The page was shown: first time, and whether it was the first page shown in the tab host. */
    open fun onFragmentVisible(isFirstVisible: Boolean, isFirstInViewPager: Boolean) {}

    override fun onVisibilityChanged(visible: Boolean, force: Boolean) {
        if (!visible) return
        // The tab host tells the page before its view exists; the call waits for the started view.
        if (!isViewReady()) {
            pendingVisible = true
            return
        }
        notifyVisible()
    }

    override fun onStart() {
        super.onStart()
        if (pendingVisible) {
            pendingVisible = false
            notifyVisible()
        }
    }

    private fun notifyVisible() {
        val first = firstVisible
        firstVisible = false
        onFragmentVisible(first, first)
    }

    fun showErrorMessage(message: String) {
        if (message.isNotEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = Na.f_2.b(super.w(), this)
            isContextInjected = Ja.a_2.a(super.w())
        }
    }

    override fun L0(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.L0(savedInstanceState)
        return inflater.cloneInContext(Na.f_2.c(inflater, this))
    }

    final override fun h(): Any = componentManager().h()

    fun componentManager(): Na.f_2 {
        componentManager?.let { return it }
        synchronized(componentLock) {
            return componentManager ?: Na.f_2(this).also { componentManager = it }
        }
    }

    protected fun injectIfNeeded() {
        if (!injected) {
            injected = true
            (h() as HomeFragmentInjector).injectHomeFragment(Qa.e_2.a(this) as HomeFragment)
        }
    }

    override fun r(): a0_2.c_2 = Ma.a_2.b(this, super.r())

    override fun w(): Context? {
        if (super.w() == null && !isContextInjected) return null
        initializeContext()
        return contextWrapper
    }

    @Deprecated("Deprecated in Java")
    override fun y0(activity: Activity) {
        super.y0(activity)
        val cw = contextWrapper
        Qa.d_2.c(cw == null || Na.f_2.d(cw) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initializeContext()
        injectIfNeeded()
    }

    override fun z0(context: Context) {
        super.z0(context)
        initializeContext()
        injectIfNeeded()
    }
}

package app.article3

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.a0_2
import app.dialogs.base.BaseAlertDialog
import com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub.OwnerTopFragment
import ya.i_2

/**
 * Hilt's base of the owner tab's page ([OwnerTopFragment]): owns its component manager, wraps its context and
 * injects the page once on attach through the fragment component's [Injector]. The tab host's visibility calls
 * reach the page as [reload] once its view is ready.
 */
abstract class FragmentInjectionBase : i_2(), Qa.c_2 {

    /** What this base casts the fragment component to: injects [OwnerTopFragment]'s members. */
    interface Injector {
        fun injectOwnerTopFragment(fragment: OwnerTopFragment)
    }

    @Volatile
    private var componentManager: Na.f_2? = null
    private val componentLock = Any()
    private var injected = false
    private var contextWrapper: ContextWrapper? = null
    private var isContextInjected = false

    private var pendingVisible = false

    /**
     * Loads the page again. [isVisibleAction]: the tab was just shown; [isDeeplinkAction]: a link opened it.
     */
    open fun reload(isVisibleAction: Boolean, isDeeplinkAction: Boolean) {}

    /** A reload needs the page's view. */
    fun canReload(): Boolean = isViewReady()

    override fun onVisibilityChanged(visible: Boolean, force: Boolean) {
        if (!visible) return
        // The tab host tells the page before its view exists; the reload waits for the started view.
        if (!isViewReady()) {
            pendingVisible = true
            return
        }
        reload(true, false)
    }

    override fun onStart() {
        super.onStart()
        if (pendingVisible) {
            pendingVisible = false
            reload(true, false)
        }
    }

    /** The error message with OK to try again. */
    fun showError(message: String, retry: () -> Unit) {
        BaseAlertDialog(requireActivity(), title = "", message = message, okEvent = retry, hasCancelButton = true).show()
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
            (h() as Injector).injectOwnerTopFragment(Qa.e_2.a(this) as OwnerTopFragment)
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

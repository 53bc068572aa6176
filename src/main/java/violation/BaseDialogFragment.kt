package violation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the report dialogs: Hilt's generated part of [ViolationDialogFragment]. It wraps the dialog's context in
 * the fragment component's, gives Hilt's view-model factory (the graph's ViolationViewModel) and injects the dialog
 * once, on attach, through [ViolationDialogInjector].
 */
abstract class BaseDialogFragment : DialogFragment(), Qa.c_2 {

    @Volatile
    private var componentManager: Na.f_2? = null
    private val componentLock = Any()
    private var injected = false
    private var contextWrapper: ContextWrapper? = null
    private var isContextInjected = false

    private fun initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = Na.f_2.b(super.getContext(), this)
            isContextInjected = Ja.a_2.a(super.getContext())
        }
    }

    final override fun h(): Any = componentManager().h()

    fun componentManager(): Na.f_2 {
        componentManager?.let { return it }
        synchronized(componentLock) {
            return componentManager ?: Na.f_2(this).also { componentManager = it }
        }
    }

    private fun injectIfNeeded() {
        if (!injected) {
            injected = true
            (h() as ViolationDialogInjector).injectViolationDialogFragment(Qa.e_2.a(this) as ViolationDialogFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(Na.f_2.c(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = Ma.a_2.b(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        if (super.getContext() == null && !isContextInjected) return null
        initializeContext()
        return contextWrapper
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val cw = contextWrapper
        Qa.d_2.c(cw == null || Na.f_2.d(cw) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initializeContext()
        injectIfNeeded()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeContext()
        injectIfNeeded()
    }
}

/*
 * Gives a tab page, built on i_2, a lazily created Na.f_2 manager, a context wrapper made once
 * from super.w(), and one-time injection. Attaching runs through the overridden y0 and z0. Both
 * wrap the context first and then call injectIfNeeded, which the injected flag limits to one run.
 * h() and r() read through the same manager.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.a0_2
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.Preconditions
import ya.i_2

/**
 * Hilt's generated part of a main tab's page base: owns its component manager, wraps its context and injects the
 * page once on attach through [inject] (the page's injector on the fragment component).
 */
abstract class HiltTabPage : i_2(), Qa.c_2 {

    @Volatile
    private var componentManager: Na.f_2? = null
    private val componentLock = Any()
    private var injected = false
    private var contextWrapper: ContextWrapper? = null
    private var isContextInjected = false

    /** Hands the page to its injector on the fragment component ([h]). */
    protected abstract fun inject()

    private fun initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = Na.f_2.b(super.w(), this)
            isContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.w())
        }
    }

    override fun L0(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.L0(savedInstanceState)
        return inflater.cloneInContext(Na.f_2.c(inflater, this))
    }

    final override fun h(): Any = componentManager().h()

    fun componentManager(): Na.f_2 {
        // Once set, the manager is returned without taking the lock. Inside the lock the elvis
        // rereads the field, so two racing callers build only one manager.
        componentManager?.let { return it }
        synchronized(componentLock) {
            return componentManager ?: Na.f_2(this).also { componentManager = it }
        }
    }

    protected fun injectIfNeeded() {
        if (!injected) {
            // Set before inject(), so if both y0 and z0 run for one attach, the page is still
            // injected once.
            injected = true
            inject()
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
        // cw copies the mutable property, so the null test and the d() call see the same value.
        // === compares identity, so only the very same activity passes.
        Preconditions.checkState(cw == null || Na.f_2.d(cw) === activity,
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

package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.n_2
import androidx.lifecycle.a0_2
import app.errors.NetworkErrorDialog

abstract class AppBaseFragment : n_2() {

    private val tag = javaClass.simpleName
    private var firstStart = true
    private var viewCreated = false

    // Fragment's default view model factory under the coded name that the Hilt fragment bases
    // override (n_2 hands Fragment's own calls to it).
    override fun r(): a0_2.c_2 = a0_2.c_2.of(super.r())

    abstract fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )
            : View

    /**
     * override this method to listen back button of device. Return true
     * to override default back functionality
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    open fun onNewIntent(intent: Intent) {}

    /**
     * Final so every subclass goes through createView; viewCreated becomes true here and is never
     * reset.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = createView(inflater, container, savedInstanceState)
        viewCreated = true
        return view
    }

    /**
     * firstStart is true only for this instance's first call, then cleared.
     */
    final override fun onStart() {
        super.onStart()
        onFragmentStarted(firstStart)
        firstStart = false
    }

    open fun onFragmentStarted(firstStart: Boolean) {}

    fun getBaseActivity(): AppBaseActivity {
        return requireActivity() as AppBaseActivity
    }

    fun showNetworkErrorDialog(message: String = "", event: () -> Unit = {}) {
        // Shows the dialog only when o() is non-null; otherwise nothing happens.
        activity?.let {
            NetworkErrorDialog(it, message, event).show()
        }
    }

    fun isViewCreated(): Boolean {
        return viewCreated
    }

}

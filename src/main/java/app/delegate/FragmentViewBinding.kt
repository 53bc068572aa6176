package app.delegate

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.fragment.autocleared.AutoClearedValue
import app.common.view.viewBinding as viewBindingOf

/** A fragment's binding, set in onCreateView and cleared with its view (see [app.common.view.viewBinding]). */
fun <T : ViewBinding> Fragment.viewBinding(): AutoClearedValue<T> = viewBindingOf()


/** The same binding under the name the owner tab's page uses. */
fun <T : ViewBinding> Fragment.viewBindingStartScope(): AutoClearedValue<T> = viewBindingOf()

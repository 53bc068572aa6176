package extensions

import androidx.fragment.app.Fragment

/** Closes this fragment's screen: pops the back stack entry that showed it. */
fun Fragment.popBackStack() = parentFragmentManager.popBackStack()

/** Goes back from this fragment's screen (see [popBackStack]). */
fun Fragment.goBack() = popBackStack()

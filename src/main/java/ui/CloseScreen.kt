package ui

import androidx.fragment.app.Fragment
import extensions.popBackStack

/** Closes this fragment's screen (see [extensions.popBackStack]). */
fun Fragment.closeScreen() = popBackStack()

package delegates

import androidx.fragment.app.Fragment
import app.fragment.autocleared.AutoClearedValue
import app.fragment.autocleared.autoCleared as autoClearedOf

/** A value held until the fragment's view is destroyed (see [app.fragment.autocleared.autoCleared]). */
fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> = autoClearedOf()

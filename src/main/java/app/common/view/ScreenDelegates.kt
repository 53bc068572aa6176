package app.common.view

import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.article.format.setClickAction
import app.fragment.autocleared.AutoClearedValue
import app.fragment.autocleared.autoCleared

/** A screen's binding, made by [inflate] on first use (the screen sets its root as content). */
fun <T : ViewBinding> ComponentActivity.viewBinding(inflate: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, inflate)

/** A fragment's binding, set in onCreateView and cleared with its view (see [autoCleared]). */
fun <T : ViewBinding> Fragment.viewBinding(): AutoClearedValue<T> = autoCleared()

/** The text shown, as a plain string. */
fun TextView.textString(): String = text.toString()

/** Runs [action] on a tap, as [setClickAction] does. */
fun View.onClick(action: (View) -> Unit) = setClickAction(action)

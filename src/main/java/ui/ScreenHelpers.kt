package ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Insets
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.article.list.LoadingView
import app.common.res.Ids
import app.common.res.StringRes
import app.common.util.isNull
import app.common.util.orFalse
import app.common.view.plus
import app.deeplink.DeepLink
import k1.M0_2
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import res.R
import app.article.format.animateContentLayout as animateContentLayoutOf
import app.article.format.bindingLazy as bindingLazyOf
import app.article.format.clearBackStack as clearBackStackOf
import app.article.format.clearContentViews as clearContentViewsOf
import app.article.format.createDialog as createDialogOf
import app.article.format.enableSecureFlag as enableSecureFlagOf
import app.article.format.hideKeyboard as hideKeyboardOf
import app.article.format.isFinishingOrDestroyed as isFinishingOrDestroyedOf
import app.article.format.isPortrait as isPortraitOf
import app.article.format.prepareContentViews as prepareContentViewsOf
import app.article.format.safelyEndTransition as safelyEndTransitionOf
import app.article.format.showKeyboard as showKeyboardOf
import app.article.format.showLoading as showLoadingOf
import app.article.format.showMessageDialog as showMessageDialogOf

/* The screen helpers of app.article.format under this package's names. */

fun FragmentActivity.animateContentLayout() = this.animateContentLayoutOf()

fun <T : ViewBinding> FragmentActivity.bindingLazy(body: () -> T) = this.bindingLazyOf(body = body)

fun Fragment.clearBackStack() = this.clearBackStackOf()

fun DialogFragment.clearContentViews() = this.clearContentViewsOf()

fun DialogFragment.createDialog() : Dialog = this.createDialogOf()

fun FragmentActivity.enableSecureFlag() = this.enableSecureFlagOf()

fun FragmentActivity.hideKeyboard() = this.hideKeyboardOf()

fun Fragment.hideKeyboard() = this.hideKeyboardOf()

fun hideKeyboard(view: View?, context: Context) = hideKeyboardOf(view = view, context = context)

fun FragmentActivity?.isFinishingOrDestroyed() = this.isFinishingOrDestroyedOf()

fun FragmentActivity.isPortrait() : Boolean = this.isPortraitOf()

fun DialogFragment.prepareContentViews() = this.prepareContentViewsOf()

fun FragmentActivity.safelyEndTransition() = this.safelyEndTransitionOf()

fun Fragment.showKeyboard() = this.showKeyboardOf()

fun ViewGroup.showLoading(context: Context) = this.showLoadingOf(context = context)

fun FragmentActivity.showMessageDialog(message: String = "", event: () -> Unit = {},) = this.showMessageDialogOf(message = message, event = event)

fun Fragment.showMessageDialog(message: String = "", event: () -> Unit = {}) = this.showMessageDialogOf(message = message, event = event)

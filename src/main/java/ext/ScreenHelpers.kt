package ext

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
import app.article.format.cancelAnimation as cancelAnimationOf
import app.article.format.createDialog as createDialogOf
import app.article.format.hideKeyboard as hideKeyboardOf
import app.article.format.isFinishingOrDestroyed as isFinishingOrDestroyedOf
import app.article.format.isLandscape as isLandscapeOf
import app.article.format.isPortrait as isPortraitOf
import app.article.format.navigateToActivity as navigateToActivityOf
import app.article.format.navigateToFragment as navigateToFragmentOf
import app.article.format.openWebsite as openWebsiteOf
import app.article.format.registerResultListener as registerResultListenerOf
import app.article.format.safelyEndTransition as safelyEndTransitionOf
import app.article.format.setVisibleOrHidden as setVisibleOrHiddenOf
import app.article.format.showKeyboard as showKeyboardOf
import app.article.format.showLoading as showLoadingOf

/* The screen helpers of app.article.format under this package's names. */

fun FragmentActivity.animateContentLayout() = this.animateContentLayoutOf()

fun <T : ViewBinding> FragmentActivity.bindingLazy(body: () -> T) = this.bindingLazyOf(body = body)

fun View.cancelAnimation() = this.cancelAnimationOf()

fun DialogFragment.createDialog() : Dialog = this.createDialogOf()

fun FragmentActivity.hideKeyboard() = this.hideKeyboardOf()

fun Fragment.hideKeyboard() = this.hideKeyboardOf()

fun hideKeyboard(view: View?, context: Context) = hideKeyboardOf(view = view, context = context)

fun FragmentActivity?.isFinishingOrDestroyed() = this.isFinishingOrDestroyedOf()

fun FragmentActivity.isLandscape() : Boolean = this.isLandscapeOf()

fun FragmentActivity.isPortrait() : Boolean = this.isPortraitOf()

fun DialogFragment.navigateToActivity(activity: FragmentActivity) = this.navigateToActivityOf(activity = activity)

fun DialogFragment.navigateToFragment(fragment: Fragment) = this.navigateToFragmentOf(fragment = fragment)

fun FragmentActivity.openWebsite() = this.openWebsiteOf()

fun Fragment.registerResultListener(resultKey: String, event: (Parcelable) -> Unit) : ActivityResultLauncher<Intent> = this.registerResultListenerOf(resultKey = resultKey, event = event)

fun FragmentActivity.safelyEndTransition() = this.safelyEndTransitionOf()

fun View.setVisibleOrHidden(value: Boolean) = this.setVisibleOrHiddenOf(value = value)

fun Fragment.showKeyboard() = this.showKeyboardOf()

fun ViewGroup.showLoading(context: Context) = this.showLoadingOf(context = context)

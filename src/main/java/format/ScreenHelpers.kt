package format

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
import app.article.format.cancelAnimation as cancelAnimationOf
import app.article.format.createThemedDialog as createThemedDialogOf
import app.article.format.navigateToActivity as navigateToActivityOf
import app.article.format.navigateToFragment as navigateToFragmentOf
import app.article.format.setVisibleOrHidden as setVisibleOrHiddenOf

/* The screen helpers of app.article.format under this package's names. */

fun View.cancelAnimation() = this.cancelAnimationOf()

fun DialogFragment.createThemedDialog() : Dialog = this.createThemedDialogOf()

fun DialogFragment.navigateToActivity(activity: FragmentActivity) = this.navigateToActivityOf(activity = activity)

fun DialogFragment.navigateToFragment(fragment: Fragment) = this.navigateToFragmentOf(fragment = fragment)

fun View.setVisibleOrHidden(value: Boolean) = this.setVisibleOrHiddenOf(value = value)

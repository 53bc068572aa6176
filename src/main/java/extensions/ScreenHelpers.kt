/*
 * Forwards view, keyboard, navigation, dialog and formatting helpers to app.article.format, and
 * orFalse to app.common.util. Each wrapper passes its receiver and arguments through unchanged and
 * adds no logic of its own. Arguments go by name, so if a target renames a parameter, compilation
 * fails here instead of values being silently reordered. Several helpers come in more than one
 * call form (extension, property or plain function). Every form reaches the same target, so
 * behaviour changes belong in app.article.format. A plain-function form whose JVM signature
 * matches an extension's carries a JvmName.
 */
package extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.app.TaskStackBuilder
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Insets
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import app.account2.ThemeColors
import app.article.ArticleEditor
import app.article.ArticleKind
import app.article.Platform
import app.article.databinding.ChipBinding
import app.article.list.LoadingView
import app.article2.ChannelOwner
import app.article2.OwnerSnsLink
import app.article2.SnsType
import app.broadcast.Broadcast
import app.broadcast.BroadcastType
import app.common.res.ColorResources
import app.common.res.Ids
import app.core.PictureStore
import app.core.TempFileManager
import app.currency.ApiError
import app.currency.HttpStatus
import app.deeplink.DeepLink
import app.intents.HomeIntentFactory
import app.locale.AppLanguage
import app.ranking.RankingTier
import app.ranking.TipHistory
import com.android.billingclient.api.ProductDetails
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ReactionType
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Lorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Course
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Genre
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.dalvorix.skiyaki.bitfanUser.models.data.user.User
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import follow.FollowListType
import io.agora.rtc2.RtcEngine
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URLDecoder
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import k1.M0_2
import kotlin.collections.indices
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import presentation.PresentationPublishStatus
import res.R
import retrofit2.HttpException
import rtc.config.VideoFilterSettings
import util.dpToPxInt
import util.orZero
import wrappers.ContextHolder
import app.article.format.addDivider as addDividerOf
import app.article.format.addGenreChips as addGenreChipsOf
import app.article.format.animateContentLayout as animateContentLayoutOf
import app.article.format.asContext as asContextOf
import app.article.format.asFragmentActivity as asFragmentActivityOf
import app.article.format.asLifecycleOwner as asLifecycleOwnerOf
import app.article.format.setHeightRatio as setHeightRatioOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.article.format.attachScrollTouchHandler as attachScrollTouchHandlerOf
import app.article.format.bindingLazy as bindingLazyOf
import app.article.format.cancelAnimation as cancelAnimationOf
import app.article.format.courseIconRes as courseIconResOf
import app.article.format.collapsedDescription as collapsedDescriptionOf
import app.article.format.formatCourseSummary as formatCourseSummaryOf
import app.article.format.getArticleTypeLabelRes as getArticleTypeLabelResOf
import app.article.format.getLanguageName as getLanguageNameOf
import app.article.format.getPlainText as getPlainTextOf
import app.article.format.hideKeyboard as hideKeyboardOf
import app.article.format.hideKeyboardAndFinish as hideKeyboardAndFinishOf
import app.article.format.installKeyboardHider as installKeyboardHiderOf
import app.article.format.isFinishingOrDestroyed as isFinishingOrDestroyedOf
import app.article.format.isPortrait as isPortraitOf
import app.article.format.loadHtmlWithBaseUrl as loadHtmlWithBaseUrlOf
import app.article.format.loadHtmlWithResourceBase as loadHtmlWithResourceBaseOf
import app.article.format.loadImageOrEmptyAlt as loadImageOrEmptyAltOf
import app.article.format.navigateToActivity as navigateToActivityOf
import app.article.format.navigateToFragment as navigateToFragmentOf
import app.article.format.navigateWithBackStack as navigateWithBackStackOf
import app.article.format.openWebsite as openWebsiteOf
import app.common.util.orFalse as orFalseOf
import app.article.format.plusYears as plusYearsOf
import app.article.format.registerResultLauncher as registerResultLauncherOf
import app.article.format.registerResultListener as registerResultListenerOf
import app.article.format.replaceFragment as replaceFragmentOf
import app.article.format.safelyEndTransition as safelyEndTransitionOf
import app.article.format.setDoneAction as setDoneActionOf
import app.article.format.setMaxLength as setMaxLengthOf
import app.article.format.setOnGenreSelected as setOnGenreSelectedOf
import app.article.format.setStatusBarAppearance as setStatusBarAppearanceOf
import app.article.format.setTextFromResource as setTextFromResourceOf
import app.article.format.setThrottledClickAction as setThrottledClickActionOf
import app.article.format.setVisibleOrGone as setVisibleOrGoneOf
import app.article.format.setVisibleOrHidden as setVisibleOrHiddenOf
import app.article.format.setupEdgeToEdge as setupEdgeToEdgeOf
import app.article.format.showKeyboard as showKeyboardOf
import app.article.format.showLoading as showLoadingOf
import app.article.format.showMessageDialog as showMessageDialogOf
import app.article.format.toColorRes as toColorResOf

/* The screen helpers of app.article.format under this package's names. */

fun RecyclerView.addDivider(divider: Drawable) = this.addDividerOf(divider = divider)

/**
 * initialGenre is passed through untouched, and the target alone decides which chip it selects.
 */
fun ChipGroup.addGenreChips(context: Context, genres: List<Genre>, initialGenre: Int) = this.addGenreChipsOf(context = context, genres = genres, initialGenre = initialGenre)

fun FragmentActivity.animateContentLayout() = this.animateContentLayoutOf()

/**
 * This is the function form, and the property forms below reach the same target.
 */
fun FragmentActivity.asContext() = this.asContextOf()

fun FragmentActivity.asFragmentActivity() = this.asFragmentActivityOf()

fun FragmentActivity.asLifecycleOwner() = this.asLifecycleOwnerOf()

// The three above in the property form some screens read them by.
val FragmentActivity.asContext get() = this.asContextOf()

/**
 * Kotlin allows a property and a function of the same name on one receiver; the call syntax, with
 * or without parentheses, picks which one runs.
 */
val FragmentActivity.asFragmentActivity get() = this.asFragmentActivityOf()

/**
 * The JVM getter is getAsLifecycleOwner, so it never clashes with the asLifecycleOwner function.
 */
val FragmentActivity.asLifecycleOwner get() = this.asLifecycleOwnerOf()

/**
 * The NestedScrollView is forwarded as given, and this wrapper keeps no reference to it.
 */
fun EditText.attachScrollTouchHandler(scrollView: NestedScrollView) = this.attachScrollTouchHandlerOf(scrollView = scrollView)

/**
 * The wrapper is generic over the binding type, so callers get their concrete ViewBinding back. It
 * passes body on without invoking it.
 */
fun <T : ViewBinding> FragmentActivity.bindingLazy(body: () -> T) = this.bindingLazyOf(body = body)

/**
 * extensions and format both declare this signature, so a file that imports both by simple name
 * gets an ambiguity error.
 */
fun View.cancelAnimation() = this.cancelAnimationOf()

/**
 * steps and unified go straight through, and the icon choice is made entirely in the target.
 */
fun Course.courseIconRes(steps: Int, unified: Boolean) = this.courseIconResOf(steps = steps, unified = unified)

fun Course.collapsedDescription() = this.collapsedDescriptionOf()

fun Course.formatCourseSummary(context: Context) = this.formatCourseSummaryOf(context = context)

/**
 * The Int return type is pinned here, so a target that returns another type fails to compile at
 * this line.
 */
fun ReactionType.getArticleTypeLabelRes() : Int = this.getArticleTypeLabelResOf()

fun AppLanguage.getLanguageName(context: Context) : String = this.getLanguageNameOf(context = context)

fun TextView.getPlainText() : String = this.getPlainTextOf()

/**
 * Three hideKeyboard forms reach the target: activity, fragment, and an explicit view with a
 * context.
 */
fun FragmentActivity.hideKeyboard() = this.hideKeyboardOf()

fun Fragment.hideKeyboard() = this.hideKeyboardOf()

/**
 * view may be null, and a null is forwarded as null.
 */
fun hideKeyboard(view: View?, context: Context) = hideKeyboardOf(view = view, context = context)

fun FragmentActivity.hideKeyboardAndFinish() = this.hideKeyboardAndFinishOf()

fun View.installKeyboardHider() = this.installKeyboardHiderOf()

/**
 * The receiver is nullable, so this can be called when no activity is at hand. The null is
 * forwarded, and the target decides what null yields.
 */
fun FragmentActivity?.isFinishingOrDestroyed() = this.isFinishingOrDestroyedOf()

fun FragmentActivity.isPortrait() : Boolean = this.isPortraitOf()

/**
 * htmlBaseUrl may be null and is forwarded as is. The resource-base form below takes no URL at
 * all.
 */
fun WebView.loadHtmlWithBaseUrl(htmlString: String, htmlBaseUrl: String?) = this.loadHtmlWithBaseUrlOf(htmlString = htmlString, htmlBaseUrl = htmlBaseUrl)

fun WebView.loadHtmlWithResourceBase(htmlString: String) = this.loadHtmlWithResourceBaseOf(htmlString = htmlString)

/**
 * url may be null and is forwarded unchanged, together with the lifecycle owner.
 */
fun UrlImageView.loadImageOrEmptyAlt(url: String?, lifecycleOwner: LifecycleOwner) = this.loadImageOrEmptyAltOf(url = url, lifecycleOwner = lifecycleOwner)

/**
 * The same signature and target exist in the format package.
 */
fun DialogFragment.navigateToActivity(activity: FragmentActivity) = this.navigateToActivityOf(activity = activity)

fun DialogFragment.navigateToFragment(fragment: Fragment) = this.navigateToFragmentOf(fragment = fragment)

/**
 * The receiver is any Context, not only an activity.
 */
fun Context.navigateWithBackStack(splashDirections: HomeIntentFactory) = this.navigateWithBackStackOf(splashDirections = splashDirections)

fun FragmentActivity.openWebsite() = this.openWebsiteOf()

/**
 * Unlike its neighbours, this forwards to app.common.util. The nullable receiver lets a null
 * Boolean be passed.
 */
fun Boolean?.orFalse() : Boolean = this.orFalseOf()

fun AppDate.plusYears(years: Int) = this.plusYearsOf(years = years)

/**
 * The launcher is returned so that the caller can launch it later. When event runs is decided by
 * the target.
 */
fun FragmentActivity.registerResultLauncher(resultKey: String, event: (Parcelable) -> Unit) : ActivityResultLauncher<Intent> = this.registerResultLauncherOf(resultKey = resultKey, event = event)

/**
 * This is the fragment counterpart with the same key and callback shape, and it also returns the
 * launcher.
 */
fun Fragment.registerResultListener(resultKey: String, event: (Parcelable) -> Unit) : ActivityResultLauncher<Intent> = this.registerResultListenerOf(resultKey = resultKey, event = event)

/**
 * id defaults to Ids.fragmentContainer, which is read on each call that omits it.
 */
fun FragmentActivity.replaceFragment(fragment: Fragment, id: Int = Ids.fragmentContainer) = this.replaceFragmentOf(fragment = fragment, id = id)

/**
 * The fragment form names its container containerId and adds an optional tag, which is null by
 * default. Both defaults are settled here before the call is forwarded.
 */
fun Fragment.replaceFragment(fragment: Fragment, containerId: Int = Ids.fragmentContainer, tag: String? = null) = this.replaceFragmentOf(fragment = fragment, containerId = containerId, tag = tag)

fun FragmentActivity.safelyEndTransition() = this.safelyEndTransitionOf()

fun EditText.setDoneAction() = this.setDoneActionOf()

fun TextView.setMaxLength(maxLength: Int) = this.setMaxLengthOf(maxLength = maxLength)

fun ChipGroup.setOnGenreSelected(event: (Int) -> Unit) = this.setOnGenreSelectedOf(event = event)

/**
 * The three values are forwarded without checks, and the target decides how they are applied.
 */
fun FragmentActivity.setStatusBarAppearance(isLight: Boolean, appearanceColor: Int, backgroundColor: Int,) = this.setStatusBarAppearanceOf(isLight = isLight, appearanceColor = appearanceColor, backgroundColor = backgroundColor)

/**
 * resId may be null and is forwarded as null.
 */
fun TextView.setTextFromResource(@StringRes resId: Int?) = this.setTextFromResourceOf(resId = resId)

/**
 * This takes the same lambda shape as setClickAction but reaches a different target.
 */
fun View.setThrottledClickAction(body: (View) -> Unit) = this.setThrottledClickActionOf(body = body)

/**
 * setVisibleOrGone and setVisibleOrHidden forward to different targets, and each target decides
 * what false does.
 */
fun View.setVisibleOrGone(isVisible: Boolean) = this.setVisibleOrGoneOf(isVisible = isVisible)

fun View.setVisibleOrHidden(value: Boolean) = this.setVisibleOrHiddenOf(value = value)

/**
 * view defaults to window.decorView, which is evaluated at call time on the receiver's own window.
 */
fun FragmentActivity.setupEdgeToEdge(view: View = window.decorView) = this.setupEdgeToEdgeOf(view = view)

/**
 * The plain showKeyboard(fragment) function below reaches this same target.
 */
fun Fragment.showKeyboard() = this.showKeyboardOf()

/**
 * context is passed separately from the ViewGroup's own context.
 */
fun ViewGroup.showLoading(context: Context) = this.showLoadingOf(context = context)

/**
 * A bare call forwards the default message and a callback that does nothing.
 */
fun FragmentActivity.showMessageDialog(message: String = "", event: () -> Unit = {},) = this.showMessageDialogOf(message = message, event = event)

/**
 * This is the fragment counterpart with the same defaults.
 */
fun Fragment.showMessageDialog(message: String = "", event: () -> Unit = {}) = this.showMessageDialogOf(message = message, event = event)

/**
 * The Int return type is pinned here against the target's result.
 */
fun RankingTier.toColorRes() : Int = this.toColorResOf()

/**
 * JvmName is needed because this and Fragment.showKeyboard both compile to showKeyboard(Fragment).
 */
@JvmName("showKeyboardIn")
fun showKeyboard(fragment: Fragment) = fragment.showKeyboardOf()

/**
 * JvmName is needed because this and Fragment.hideKeyboard both compile to hideKeyboard(Fragment).
 */
@JvmName("hideKeyboardIn")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboardOf()

/**
 * No JvmName is needed, because (Fragment, String) differs from the extension's (Fragment, String,
 * Function0) on the JVM. Only message is forwarded, which leaves event at the target's default.
 */
fun showMessageDialog(fragment: Fragment, message: String) = fragment.showMessageDialogOf(message = message)

/** [asLifecycleOwner] under the other name its callers use. */
fun FragmentActivity.lifecycleOwner(): LifecycleOwner = this.asLifecycleOwnerOf()

/**
 * ratio is forwarded unchanged as a Double, and the target interprets it.
 */
fun BottomSheetDialogFragment.setHeightRatio(view: View, ratio: Double) = this.setHeightRatioOf(view, ratio)

/**
 * JvmName is needed because this has the same JVM signature as the extension above.
 */
@JvmName("setHeightRatioIn")
fun setHeightRatio(fragment: BottomSheetDialogFragment, view: View, ratio: Double) = fragment.setHeightRatioOf(view, ratio)

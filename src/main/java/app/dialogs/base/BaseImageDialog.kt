/*
 * Builds and shows an AlertDialog from whichever constructor the caller picked. Each secondary
 * constructor fills some of the primary's parameters and leaves the rest at their defaults, so
 * hasCancelButton stays false unless the primary constructor is called directly. show reads the
 * fields only when it runs and keeps the result in dialog; a second call builds and shows a new
 * dialog. An empty title or a zero icon leaves that part out of the dialog instead of showing a
 * blank.
 */
package app.dialogs.base

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.common.res.StringRes
import com.bumptech.glide.Glide

/**
 * The app's alert: an icon, a title, a message, an optional image (a drawable or a URL) and an OK
 * button, with a cancel button when [hasCancelButton]. OK calls [okEvent], cancel calls
 * [cancelEvent]. The dialogs call it with several sets of parameter names; each set has its own
 * constructor below, and all of them build this one dialog.
 */
open class BaseImageDialog(
    private val activity: FragmentActivity,
    private val title: String? = "",
    private val message: String = "",
    private val icon: Int = 0,
    private val okString: String? = "",
    private val okEvent: () -> Unit = {},
    private val cancelString: String = "",
    private val cancelEvent: () -> Unit = {},
    private val hasCancelButton: Boolean = false,
    private val canCancel: Boolean = true,
    private val resId: Int = 0,
    private val imageUrl: String? = null,
    private val imageIsImportant: Boolean = false,
    private val hasOk: Boolean = true,
) {
    // iconRes becomes icon. Title and message default to empty, so a call with only the activity
    // shows an empty alert with the default OK label.
    constructor(
        fragmentActivity: FragmentActivity,
        iconRes: Int = 0,
        title: String = "",
        message: String = "",
        okEvent: () -> Unit = {},
        canCancel: Boolean = true,
        resId: Int = 0,
        imageUrl: String? = null,
        imageIsImportant: Boolean = false,
        hasOk: Boolean = true,
    ) : this(
        activity = fragmentActivity, title = title, message = message, icon = iconRes, okEvent = okEvent,
        canCancel = canCancel, resId = resId, imageUrl = imageUrl, imageIsImportant = imageIsImportant, hasOk = hasOk,
    )

    // okDrawable becomes the dialog's title icon, not a button image; the message stays empty.
    constructor(activity: FragmentActivity, okDrawable: Int, okString: String = "", okEvent: () -> Unit = {}) :
        this(activity = activity, icon = okDrawable, okString = okString, okEvent = okEvent, title = "")

    // text becomes the message and the title is empty, so only the icon and the text show.
    constructor(activity: FragmentActivity, iconRes: Int, event: () -> Unit = {}, text: String = "") :
        this(activity = activity, message = text, icon = iconRes, okEvent = event, title = "")

    // A non-zero drawable wins over icon: drawable 0 with icon 5 uses 5, and drawable 7 uses 7
    // whatever icon is.
    constructor(
        context: FragmentActivity,
        drawable: Int = 0,
        title: String = "",
        message: String = "",
        icon: Int = 0,
        okEvent: () -> Unit = {},
    ) : this(activity = context, title = title, message = message, icon = if (drawable != 0) drawable else icon, okEvent = okEvent)

    constructor(activity: FragmentActivity, message: String, resIcon: Int, okEvent: () -> Unit = {}) :
        this(activity = activity, title = "", message = message, icon = resIcon, okEvent = okEvent)

    // yesEvent becomes the OK callback; no cancel button is built.
    constructor(activity: FragmentActivity, yesEvent: () -> Unit, message: String = "", icon: Int = 0) :
        this(activity = activity, title = "", message = message, icon = icon, okEvent = yesEvent)

    constructor(context: FragmentActivity, message: String, onPositiveClick: () -> Unit) :
        this(activity = context, title = "", message = message, okEvent = onPositiveClick)

    /** The dialog on screen after [show], for the caller's tests and for dismissing it. */
    var dialog: AlertDialog? = null
        private set

    open fun show(): AlertDialog {
        val builder = AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(canCancel)
        // A null or empty title leaves the builder's title unset.
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        if (icon != 0) builder.setIcon(icon)
        // The image view is added when either source is given. With both, resId wins and the URL
        // is never loaded.
        if (resId != 0 || !imageUrl.isNullOrEmpty()) builder.setView(createImageView())
        if (hasOk) {
            // A null or empty okString falls back to the shared positive label. With hasOk false
            // there is no OK button and okEvent never runs.
            builder.setPositiveButton(okString.orEmpty().ifEmpty { activity.getString(StringRes.positive_button) }) { _, _ ->
                okEvent()
            }
        }
        if (hasCancelButton) {
            // Only the primary constructor can turn this on. cancelEvent runs on this button's
            // click, not when the dialog is cancelled with back or an outside tap.
            builder.setNegativeButton(cancelString.ifEmpty { activity.getString(StringRes.negative_button) }) { _, _ ->
                cancelEvent()
            }
        }
        // dialog is assigned after show, so it stays null until the first show and then holds the
        // latest dialog.
        return builder.show().also { dialog = it }
    }

    private fun createImageView(): ImageView = ImageView(activity).apply {
        // adjustViewBounds keeps the image's aspect ratio when the view is scaled to the dialog's
        // width.
        adjustViewBounds = true
        // Unless the image is marked important, screen readers skip it, so the message alone
        // carries the meaning.
        importantForAccessibility =
            if (imageIsImportant) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Glide loads the URL asynchronously, tied to the activity's lifecycle, so the view stays
        // empty until the image arrives.
        if (resId != 0) setImageResource(resId) else Glide.with(activity).load(imageUrl).into(this)
    }
}

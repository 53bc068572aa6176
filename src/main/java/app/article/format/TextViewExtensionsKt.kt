/*
 * Adds behaviour to TextView: a timed message, HTML text, compound drawables, clickable labels, a
 * single length limit, padding and color. Clickable labels pass the tapped label to the view's own
 * click listener through its tag, so that listener must read the tag during the click.
 */
package app.article.format

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import app.account2.ThemeColors
import app.common.util.indicesOf

fun TextView.fadeInOutText(
    message: String,
    fadeDuration: Long = 1000L,
    holdDuration: Long = 2000L,
    onAnimationEnd: () -> Unit = {},
) {
    // A visible view ignores the call, so animations never overlap. The end listener sets the view
    // to GONE, which lets the next call through.
    if (visibility == View.VISIBLE) return

    text = message
    isVisible = true

    val properties = mutableListOf<Any>()
    properties += ObjectAnimator.ofFloat(this@fadeInOutText, View.ALPHA, 0f, 1f).apply {
        duration = fadeDuration
    }
    // Animating alpha from 1 to 1 keeps the text fully shown during the hold. With the defaults
    // the whole run lasts 1000 + 2000 + 1000 = 4000 ms.
    properties += ObjectAnimator.ofFloat(this@fadeInOutText, View.ALPHA, 1f, 1f).apply {
        duration = holdDuration
    }
    properties += ObjectAnimator.ofFloat(this@fadeInOutText, View.ALPHA, 1f, 0f).apply {
        duration = fadeDuration
    }
    @Suppress("UNCHECKED_CAST")
    val objectAnimatorsList: List<ObjectAnimator> = properties as List<ObjectAnimator>

    AnimatorSet().apply {
        playSequentially(objectAnimatorsList)
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The view is hidden before the caller's callback runs, so the callback already
                // sees it as GONE.
                visibility = View.GONE
                onAnimationEnd.invoke()
            }
        })
        start()
    }
}

fun TextView.getPlainText(): String {
    return text.toString()
}

fun TextView.setTextFromResource(@StringRes resId: Int?) {
    // A null id leaves the current text. Otherwise the string is parsed as legacy-mode HTML, so
    // markup in the resource becomes styling.
    if (resId == null) return
    text = HtmlCompat.fromHtml(context.getString(resId), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun TextView.setEndDrawable(@DrawableRes drawableId: Int) {
    // An id of 0 means no drawable, so this also clears the left, top and bottom slots. The
    // drawable goes in the right slot.
    this.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)
}

fun TextView.highlightLabels(
    spannable: Spannable, labels: List<String>, underline: Boolean, highlightColor: Int = 0
) {
    val text = spannable.toString()
    // Each index returned by indicesOf gets its own span, so a label that appears twice is
    // clickable twice.
    labels.forEach { tag ->
        text.indicesOf(tag).forEach { startIndex ->
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The label sits in the tag only while performClick runs, so the listener
                        // must read it synchronously.
                        widget.tag = tag
                        widget.performClick()
                        widget.tag = null
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        val color = highlightColor
                        val underlineText = underline
                        // Any nonzero highlightColor turns coloring on, and the color drawn is
                        // ThemeColors.colorPrimary. A value of zero keeps the paint's current
                        // color.
                        if (color != 0) ds.color = ThemeColors.colorPrimary
                        ds.isUnderlineText = underlineText
                        ds.isFakeBoldText = true
                    }
                }, startIndex, startIndex + tag.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }
    this.text = spannable
    // LinkMovementMethod routes touches to the ClickableSpans. Without it the labels would not
    // respond.
    this.movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.highlightLabelsInText(
    text: String, labels: List<String>, underline: Boolean, highlightColor: Int
) {
    highlightLabels(SpannableString(text), labels, underline, highlightColor)
}

fun TextView.setMaxLength(maxLength: Int) {
    // Earlier LengthFilters are dropped, so only the new limit applies. Other filters keep their
    // order, and the new one goes last.
    val filteredList = filters.filter { it !is InputFilter.LengthFilter }
    val added = filteredList.plus(InputFilter.LengthFilter(maxLength))
    filters = added.toTypedArray<InputFilter>()
}

fun TextView.setHorizontalPadding(paddingDp: Int) {
    setPaddingRelative(paddingDp, paddingTop, paddingDp, paddingBottom)
}

fun TextView.setStartDrawable(@DrawableRes drawableId: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
}

fun TextView.setTextColorResource(@ColorRes colorRes: Int) {
    // Ids of 0 or below are ignored, so passing 0 keeps the current color.
    if (colorRes > 0) setTextColor(context.getColor(colorRes))
}

fun TextView.setTopDrawable(@DrawableRes drawableId: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0)
}

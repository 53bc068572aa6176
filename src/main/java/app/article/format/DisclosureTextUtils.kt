/*
 * Turns a DisclosureScope into its disclosure text, icon and label drawable, and into a longer
 * dialog description. Every text path goes through buildDisclosureText, which takes two flags.
 * withLabel picks labeled or plain templates, and existsPlanInClub decides whether a free Pro
 * scope reads as free. The description joins a title built from the labeled text with a hint that
 * is added only on creation.
 */
package app.article.format

import android.content.Context
import androidx.annotation.DrawableRes
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import res.R

/**
 * The when has no else and covers five scope kinds, so adding a new kind breaks compilation here.
 */
private fun DisclosureScope.buildDisclosureText(context: Context, existsPlanInClub: Boolean, withLabel: Boolean): String = when(this) {
    DisclosureScope.All -> {
        context.getString(R.string.feed_disclosure_all)
    }
    DisclosureScope.Follower -> {
        getFollowerText(withLabel, context)
    }
    is DisclosureScope.Paid -> {
        formatWithName(context, withLabel, this.name)
    }
    is DisclosureScope.Pro -> {
        // For example, isFree true with no plan in the club shows the free string in place of the
        // plan name, while a club with a plan always shows the name.
        val showFree = isFree && !existsPlanInClub
        formatWithName(context, withLabel, if (showFree) context.getString(R.string.free) else name)
    }
    DisclosureScope.Ticket -> {
        context.getString(R.string.feed_disclosure_venue)
    }
}

private fun DisclosureScope.formatWithName(context: Context, withLabel: Boolean, name: String): String {
    // Two flags pick one of four templates: the highest course picks the pro pair, and withLabel
    // picks the labeled one of that pair. The name is then passed as the format argument.
    val resId = when {
        isHighestCourse && withLabel -> R.string.feed_disclosure_pro_paid
        isHighestCourse && !withLabel -> R.string.feed_disclosure_pro_with_name
        !isHighestCourse && withLabel -> R.string.feed_disclosure_paid
        else -> R.string.feed_disclosure_with_name
    }
    return context.getString(resId, name)
}

private fun getFollowerText(withLabel: Boolean, context: Context): String {
    val stringId = if (withLabel) {
        R.string.feed_disclosure_follower
    } else {
        R.string.feed_disclosure_following
    }
    return context.getString(stringId)
}

@DrawableRes
fun DisclosureScope.getDisclosureIconRes() = when(this) {
    // 0 means there is no icon for All, and Paid and Pro share the highlighted paid icon.
    DisclosureScope.All -> 0
    DisclosureScope.Follower -> R.drawable.ic_follow_enabled
    is DisclosureScope.Paid, is DisclosureScope.Pro -> R.drawable.ic_highlighted_paid
    DisclosureScope.Ticket -> R.drawable.ic_ticket_enable
}

@DrawableRes
fun DisclosureScope.getDisclosureLabelRes() = when {
    // These are equality checks, so any scope other than All, Ticket and Follower, which means
    // Paid or Pro, gets the plan circle.
    this == DisclosureScope.All || this == DisclosureScope.Ticket -> 0
    this == DisclosureScope.Follower -> R.drawable.ic_follower_disance
    else -> R.drawable.ic_plan_circle
}

/**
 * ラベルなしの開示範囲テキスト
 * */
fun DisclosureScope.getDisclosureTextFor(context: Context, existsPlanInClub: Boolean) = buildDisclosureText(context, existsPlanInClub, false)

/**
 * This passes existsPlanInClub false, so a free Pro scope reads as the free string.
 */
fun DisclosureScope.getDisclosureText(context: Context) = getDisclosureTextFor(context, false)

/**
 * ラベル付きの開示範囲テキスト
 * */
fun DisclosureScope.getFollowingDisclosureText(context: Context, existsPlanInClub: Boolean) = buildDisclosureText(context, existsPlanInClub, true)

/**
 * プラン加入済みのファンクラブとして扱うラベルなしテキスト
 * */
fun DisclosureScope.getDisclosureTextCompact(context: Context) = getDisclosureTextFor(
    context, true)

/**
 * With isCreate false the result is just the title. With isCreate true and a follower scope it is
 * the title, a newline, then the follower hint, whatever existsPlanInClub is.
 */
fun DisclosureScope.getDisclosureDescription(
    context: Context,
    isCreate: Boolean,
    existsPlanInClub: Boolean,
    planResId: Int,
    proResId: Int,
): String {
    val content = getDisclosureTitle(context, planResId, proResId)
    return if (!isCreate) content else {
        val hint = getDisclosureHint(context, existsPlanInClub)
        "$content\n$hint"
    }
}

private fun DisclosureScope.getDisclosureHint(context: Context, existsPlanInClub: Boolean): String {
    val resId = when {
        // Follower is checked first, so existsPlanInClub only chooses between the two new-plan
        // hints for other scopes.
        isFollower -> R.string.disclosure_dialog_follower
        existsPlanInClub -> R.string.disclosure_dialog_new_plan_exist
        else -> R.string.disclosure_dialog_new_plan_new
    }
    return context.getString(resId)
}

/**
 * The labeled text is always built with existsPlanInClub false, whatever the caller passed. It
 * goes into proResId for the highest course and into planResId otherwise.
 */
private fun DisclosureScope.getDisclosureTitle(context: Context, planResId: Int, proResId: Int) = context.getString(
    if (isHighestCourse) proResId else planResId,
    getFollowingDisclosureText(context, false)
)

/**
 * The disclosure texts and icons above, for callers that hand the scope in as the first argument.
 */
object DisclosureTextUtils {
    @DrawableRes
    fun getDisclosureIconRes(scope: DisclosureScope) = scope.getDisclosureIconRes()

    fun getDisclosureLabelRes(scope: DisclosureScope) = scope.getDisclosureLabelRes()

    fun getDisclosureTextFor(scope: DisclosureScope, context: Context, existsPlanInClub: Boolean) =
        scope.getDisclosureTextFor(context, existsPlanInClub)

    fun getDisclosureText(scope: DisclosureScope, context: Context) = scope.getDisclosureText(context)

    fun getFollowingDisclosureText(scope: DisclosureScope, context: Context, existsPlanInClub: Boolean) =
        scope.getFollowingDisclosureText(context, existsPlanInClub)

    fun getDisclosureTextCompact(scope: DisclosureScope, context: Context) = scope.getDisclosureTextCompact(context)

    fun getDisclosureDescription(
        scope: DisclosureScope,
        context: Context,
        isCreate: Boolean,
        existsPlanInClub: Boolean,
        planResId: Int,
        proResId: Int,
    ) = scope.getDisclosureDescription(context, isCreate, existsPlanInClub, planResId, proResId)
}

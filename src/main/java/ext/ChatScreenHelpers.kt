/*
 * Extensions that the group chat screen calls; each acts on its receiver at once. The exception is
 * the keyboard watcher, which stays on the window's layout pass and keeps the last seen state in
 * its closure.
 */
package ext

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import app.article.databinding.CommentHeaderBinding
import app.common.util.dpToPxInt
import com.bumptech.glide.Glide
import com.dalvorix.skiyaki.bitfanUser.models.data.user.RelatedUser
import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate

// Screen helpers that the group chat screen calls under these names.

/** Where this view shows on the screen. */
fun View.globalVisibleRect(): Rect = Rect().also { getGlobalVisibleRect(it) }

/** Midnight of January 1 of this date's year. */
fun AppDate.startOfYear(): AppDate = AppDate(AppDate.fromFields(year, 1, 1))

/** Loads [url] into this view as a circle. */
fun ImageView.loadCircleImage(url: String, lifecycleOwner: LifecycleOwner) {
    Glide.with(this).load(url).circleCrop().into(this)
}

/** Replaces this screen with the one [intent] opens. */
fun Activity.restartActivity(intent: Intent) {
    finish()
    startActivity(intent)
}

/** Calls [listener] each time the soft keyboard shows (true) or hides (false). */
fun Activity.setKeyboardVisibilityListener(listener: (Boolean) -> Unit) {
    val root = window.decorView
    // Starts as hidden, so the first call comes when the keyboard opens.
    var visible = false
    root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
        // Missing insets, as on a detached view, count as hidden.
        val now = ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        // Layout passes are frequent; only a change of state reaches the listener.
        if (now != visible) {
            visible = now
            listener(now)
        }
    })
}

/** Focuses [view] and, when [show], opens the keyboard for it. */
fun Activity.showKeyboard(view: View, show: Boolean = true) {
    // The keyboard opens for the focused view, so focus comes first.
    view.requestFocus()
    if (show) {
        val imm = getSystemService(android.view.inputmethod.InputMethodManager::class.java)
        imm?.showSoftInput(view, 0)
    }
}

/** Shows the first members' icons in the header, side by side. */
fun CommentHeaderBinding.setMembers(members: List<RelatedUser>, lifecycleOwner: LifecycleOwner) {
    val row = root as? ViewGroup ?: return
    // Clears the old icons so repeated calls replace them; an empty list leaves the header blank.
    row.removeAllViews()
    val size = 24.dpToPxInt()
    members.take(MAX_HEADER_ICONS).forEachIndexed { index, member ->
        val icon = ImageView(row.context)
        // Each icon starts three quarters of an icon after the previous one, so neighbours overlap
        // by a quarter. With size 48 px, index 2 gives 2 * 48 * 3 / 4 = 72 px.
        icon.layoutParams = FrameLayout.LayoutParams(size, size).apply { marginStart = index * size * 3 / 4 }
        icon.loadCircleImage(member.iconUrl, lifecycleOwner)
        row.addView(icon)
    }
}

/** Removes the members' icons from the header. */
fun CommentHeaderBinding.hideIcons() {
    (root as? ViewGroup)?.removeAllViews()
}

private const val MAX_HEADER_ICONS = 5

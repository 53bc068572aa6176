package lists

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// List set-ups of the live publish screen: both lists grow from the bottom, newest last.

fun RecyclerView.setupAsCommentList(context: Context) {
    layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
    // With no item animator, added comments show at once, without change animations.
    itemAnimator = null
}

fun RecyclerView.setupAsTipList() {
    // Takes its context from the RecyclerView itself, unlike the comment list.
    layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
}

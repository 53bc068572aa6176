/*
 * Keeps every comment in arrival order in items, and mirrors that list into a LiveData once
 * listening has started. Every publish posts a copy of the whole list from a coroutine on the main
 * dispatcher of the given scope. Observers therefore receive a snapshot, set on the main thread.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.broadcast.BroadcastComment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The comments a broadcast screen shows, oldest first: the viewer's own and those received over
 * RTM. Comments added before startListening are held back and shown when it is called.
 */
class CommentStore {
    val items = mutableListOf<BroadcastComment>()
    private val shown = MutableLiveData<List<BroadcastComment>>(emptyList())
    val comments: LiveData<List<BroadcastComment>> get() = shown
    private var listening = false

    fun startListening(scope: CoroutineScope) {
        listening = true
        publishAll(scope)
    }

    /**
     * Duplicates are appended as well. For example, A and B added before listening show nothing;
     * startListening then shows [A, B]; adding C shows [A, B, C].
     */
    fun addComment(comment: BroadcastComment, scope: CoroutineScope) {
        items += comment
        if (listening) publishAll(scope)
    }

    fun add(comment: BroadcastComment, scope: CoroutineScope) = addComment(comment, scope)

    fun publish(comment: BroadcastComment, scope: CoroutineScope) = addComment(comment, scope)

    private fun publishAll(scope: CoroutineScope) {
        // The copy is made first, so additions made before the coroutine runs cannot change the
        // list it posts.
        val snapshot = items.toList()
        scope.launch(Dispatchers.Main) { shown.value = snapshot }
    }
}

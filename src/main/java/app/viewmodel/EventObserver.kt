/*
 * Observer that hands each UiStateValue's non-null content to a callback and skips null content.
 */
package app.viewmodel

import androidx.lifecycle.Observer

/**
 * 通知用LiveDataの単発イベント監視Observer
 */
class EventObserver(
    private val onEventUnhandledContent: (Any) -> Unit,
) : Observer<UiStateValue> {
    /** 未処理の通知内容があれば処理する */
    fun onEvent(value: UiStateValue) {
        value.content?.let { onEventUnhandledContent(it) }
    }

    override fun onChanged(value: UiStateValue) {
        onEvent(value)
    }
}

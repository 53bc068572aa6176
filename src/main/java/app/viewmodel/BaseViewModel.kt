/*
 * Gives view models helpers to create EventChannel and UiStateFlow objects. postEvent and setEvent
 * wrap values in UiStateValue, the form EventObserver reads, while setEventValue does not wrap
 * them. updateState changes a UiStateFlow's value with a compare-and-set loop.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * ViewModelの基底クラス
 *
 * UI状態のStateFlowとイベント通知を生成・更新するためのユーティリティを提供する。
 */
abstract class BaseViewModel : ViewModel() {
    /** イベント送信用チャネルを生成する */
    protected fun createEvent(): EventChannel {
        return EventChannel()
    }

    /** 値をイベントとして包んで送信する */
    protected fun postEvent(channel: EventChannel, value: Any?) {
        channel.post(UiStateValue(value))
    }

    /** 値をイベントとして包み、最新値を上書きして通知する */
    protected fun setEvent(channel: EventChannel, value: Any?) {
        channel.set(UiStateValue(value))
    }

    /** 通知用データを直接セットする */
    protected fun setEventValue(channel: EventChannel, value: Any?) {
        // Passes the value as given, without the UiStateValue wrapper that postEvent and setEvent
        // add.
        channel.set(value)
    }

    /** 新しいイベントチャネルを生成する（短縮名） */
    protected fun newEvent(): EventChannel {
        return createEvent()
    }

    /** UI状態をStateFlowとして生成する */
    protected fun createState(initialValue: Any?): UiStateFlow {
        return UiStateFlow(initialValue)
    }

    /** UI状態をCASで更新する */
    protected fun UiStateFlow.updateState(function: (Any?) -> Any?) {
        val mutableFlow = flow
        // Reads the value, computes the next one and retries if another writer changed it in
        // between, so the function may run more than once and should not have side effects.
        while (true) {
            val prev = mutableFlow.value
            val next = function(prev)
            if (mutableFlow.compareAndSet(prev, next)) {
                break
            }
        }
    }
}

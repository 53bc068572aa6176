/*
 * Exposes a MutableStateFlow as a StateFlow while keeping flow public for writers such as
 * updateState. value, replayCache and collect all pass through to flow.
 */
package app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * UI状態をStateFlowとして扱うためのラッパー
 *
 * @param defaultValue 初期値
 * @param flow StateFlowの実体
 */
class UiStateFlow(
    defaultValue: Any?,
    val flow: MutableStateFlow<Any?> = MutableStateFlow(defaultValue),
) : StateFlow<Any?> {
    override val value: Any?
        get() = flow.value

    override val replayCache: List<Any?>
        get() = flow.replayCache

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        // Never returns normally, as StateFlow collection only ends by cancellation or an error.
        flow.collect(collector)
    }
}

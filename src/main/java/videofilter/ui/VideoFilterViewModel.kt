package videofilter.ui

import rtc.config.BeautyOption
import rtc.config.BeautyPreset
import rtc.config.VideoFilterSettings
import base.BaseViewModel
import base.EventChannel
import javax.inject.Inject

/**
 * ViewModel responsible for managing video light beauty state.
 *
 * This ViewModel holds the current [VideoFilterSettings] and the selected parameter,
 * and exposes a single event ([paramsState]) to notify the UI about changes.
 */
class VideoFilterViewModel @Inject constructor() : BaseViewModel() {
    /**
     * One Unit channel serves every change; observers get no detail and must re-read state.
     */
    private val events: EventChannel<Unit> = createEvent()

    /**
     * The current beauty state.
     * Always updated before emitting a parameter event.
     */
    var filters: VideoFilterSettings = VideoFilterSettings.create(BeautyPreset.None, emptyMap())
        set(value) {
            // The setter fires only when the whole object is replaced, not when it is changed in
            // place.
            field = value
            // Notify UI that something changed.
            emit(events, Unit)
        }
    /**
     * Not persisted with filters; it starts at ContrastLevel each time the ViewModel is created.
     */
    var paramType = BeautyOption.ContrastLevel

    /**
     * Event emitted whenever the filters change.
     */
    val paramsState: EventChannel<Unit> get() = events
    val isParamEnabled: Boolean get() = isParamActive(paramType)

    var paramValue: Int
        get() = filters.getParameterValue(paramType)
        set(value) {
            // Changes filters in place, which skips the filters setter, so the event is emitted
            // explicitly here.
            filters.setParameter(paramType, value)
            // Notify UI that something changed.
            emit(events, Unit)
        }

    fun isParamActive(parameterType: BeautyOption): Boolean {
        return filters.hasParameter(parameterType)
    }

    fun resetParam() {
        // Sets the value to the current preset's own value; this goes through the paramValue
        // setter, so two events are emitted in total.
        paramValue = filters.filterType.filterValues.getLevel(paramType)
        // Notify UI that something changed.
        emit(events, Unit)
    }

    var presetType: BeautyPreset
        get() = filters.filterType
        set(type) {
            // Changes the preset in place; whatever the settings do to the levels for that preset
            // happens through the current filter.
            filters.filterType = type
            // Notify UI that something changed.
            emit(events, Unit)
        }
}

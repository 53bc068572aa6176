/*
 * Drives VideoFilterViewModel, AgoraVideoController and VideoFilterSettings through a preset, a
 * changed level and a reset, then saved broadcast choices and a Parcel round trip. In the view
 * model, presetType and paramType select which level paramValue reads and writes.
 * AgoraVideoController is expected to keep its filters, camera side and quality in the
 * AppPreferences it is given, because a second controller built on the same prefs must read them
 * back.
 */
package rtc.config

import android.app.Application
import android.os.Parcel
import app.account.api.AppPreferences
import app.broadcast.StreamQuality
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import videofilter.ui.VideoFilterViewModel

/** The owner's video filter, camera and quality choices while preparing a broadcast. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoFilterSettingsTest {

    @Test
    fun aPresetGivesItsLevelsAndAChangedLevelCanBeResetToThePreset() {
        val viewModel = VideoFilterViewModel()
        // Natural with SmoothnessLevel reads 60, and isParamEnabled is true at the preset's value.
        viewModel.presetType = BeautyPreset.Natural
        viewModel.paramType = BeautyOption.SmoothnessLevel
        assertEquals(60, viewModel.paramValue)
        assertTrue(viewModel.isParamEnabled)

        // Writing 15 sets the current filter's smoothnessLevel and makes isParamEnabled false.
        // toBeautyOptions turns 15 into 15 / 100 = 0.15.
        viewModel.paramValue = 15
        assertFalse(viewModel.isParamEnabled)
        assertEquals(15, viewModel.filters.currentVideoFilter.smoothnessLevel)
        // contrast passes through, the other levels are scaled to 0..1 for the engine
        assertEquals(0.15f, viewModel.filters.currentVideoFilter.toBeautyOptions().smoothnessLevel, 0.001f)

        // resetParam brings back the preset's 60 and makes isParamEnabled true again.
        viewModel.resetParam()
        assertEquals(60, viewModel.paramValue)
        assertTrue(viewModel.isParamEnabled)
    }

    @Test
    fun theChosenFiltersCameraAndQualityAreKeptForTheNextBroadcast() {
        // Both controllers share one AppPreferences, so whatever the first stores the second must
        // load.
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        val controller = AgoraVideoController(prefs)
        val filters = VideoFilterSettings.create(BeautyPreset.Pink, emptyMap())
        filters.setParameter(BeautyOption.RednessLevel, 33)
        controller.updateVideoFilters(filters)
        // The side before the switch is recorded so the check holds whichever camera is the
        // default.
        val wasFront = controller.isFrontCamera
        controller.switchCamera()
        controller.videoQuality = StreamQuality.High

        val next = AgoraVideoController(prefs)
        assertEquals(BeautyPreset.Pink, next.getCurrentVideoFilters().filterType)
        assertEquals(33, next.getCurrentVideoFilters().getParameterValue(BeautyOption.RednessLevel))
        assertEquals(!wasFront, next.isFrontCamera)
        assertEquals(StreamQuality.High, next.videoQuality)
    }

    @Test
    fun filtersSurviveAParcelAsTheScreensHandThemOn() {
        val filters = VideoFilterSettings.create(BeautyPreset.White, emptyMap())
        filters.setParameter(BeautyOption.SharpnessLevel, 5)
        // setDataPosition(0) rewinds so the read starts where the write began; the copy must equal
        // the original, including sharpness 5.
        val parcel = Parcel.obtain()
        parcel.writeParcelable(filters, 0)
        parcel.setDataPosition(0)
        val read = parcel.readParcelable<VideoFilterSettings>(VideoFilterSettings::class.java.classLoader)!!
        assertEquals(filters, read)
        assertEquals(5, read.getParameterValue(BeautyOption.SharpnessLevel))
        parcel.recycle()
    }
}

/*
 * Maps each BeautyOption to one of four drawable resource ids for the video filter sheet. Selected
 * and unselected icons mark whether a parameter is active in the parameter list, while enabled and
 * disabled icons drive the large icon shown above the value slider. Each when expression has no
 * else branch, so it must cover every BeautyOption value, and a new option fails to compile until
 * all four functions gain a branch.
 */
package videofilter.ui

import androidx.annotation.DrawableRes
import com.dalvorix.skiyaki.bitfanUser.R
import rtc.config.BeautyOption

/**
 * Returns the selected icon for a beauty parameter.
 */
@DrawableRes
fun BeautyOption.selectedParamIcon(): Int = when (this) {
    // Used by showParamList when the view model reports this option as present in the current
    // filters; otherwise the unselected variant is used.
    BeautyOption.ContrastLevel -> R.drawable.ic_contrast_selected
    BeautyOption.LighteningLevel -> R.drawable.ic_lightening_selected
    BeautyOption.SmoothnessLevel -> R.drawable.ic_smoothness_selected
    BeautyOption.RednessLevel -> R.drawable.ic_rendess_selected
    BeautyOption.SharpnessLevel -> R.drawable.ic_sharpness_selected
}

/**
 * Returns the unselected icon for a beauty parameter.
 */
@DrawableRes
fun BeautyOption.unselectedParamIcon(): Int = when (this) {
    BeautyOption.ContrastLevel -> R.drawable.ic_contrast_unselected
    BeautyOption.LighteningLevel -> R.drawable.ic_lightening_unselected
    BeautyOption.SmoothnessLevel -> R.drawable.ic_smoothness_unselected
    BeautyOption.RednessLevel -> R.drawable.ic_rendess_unselected
    BeautyOption.SharpnessLevel -> R.drawable.ic_sharpness_unselected
}

/**
 * Returns the enabled icon for a beauty parameter.
 */
@DrawableRes
fun BeautyOption.enabledParamIcon(): Int = when (this) {
    // Used by updateDefaultIcon for the parameter icon while isParamEnabled is true for the
    // currently selected option.
    BeautyOption.ContrastLevel -> R.drawable.ic_contrast_enabled
    BeautyOption.LighteningLevel -> R.drawable.ic_lightening_enabled
    BeautyOption.SmoothnessLevel -> R.drawable.ic_smoothness_enabled
    BeautyOption.RednessLevel -> R.drawable.ic_rendess_enabled
    BeautyOption.SharpnessLevel -> R.drawable.ic_sharpness_enabled
}

/**
 * Returns the disabled icon for a beauty parameter.
 */
@DrawableRes
fun BeautyOption.disabledParamIcon(): Int = when (this) {
    BeautyOption.ContrastLevel -> R.drawable.ic_contrast_disabled
    BeautyOption.LighteningLevel -> R.drawable.ic_lightening_disabled
    BeautyOption.SmoothnessLevel -> R.drawable.ic_smoothness_disabled
    BeautyOption.RednessLevel -> R.drawable.ic_rendess_disabled
    BeautyOption.SharpnessLevel -> R.drawable.ic_sharpness_disabled
}

/*
 * Maps each BeautyPreset to a selected or unselected drawable and to a localized label for the
 * preset buttons of the filter sheet. refreshPresetIcons gives the selected icon only to the
 * preset equal to the view model's current one, and the labels are resolved once per button when
 * the view is created.
 */
package videofilter.ui

import android.content.Context
import com.dalvorix.skiyaki.bitfanUser.R
import androidx.annotation.DrawableRes
import rtc.config.BeautyPreset

/**
 * Returns the selected icon for a beauty preset.
 */
@DrawableRes
fun BeautyPreset.selectedPresetIcon(): Int = when (this) {
    BeautyPreset.None -> R.drawable.ic_preset_none_selected
    BeautyPreset.Custom -> R.drawable.ic_preset_custom_selected
    BeautyPreset.Natural -> R.drawable.ic_preset_natural_selected
    BeautyPreset.Pink -> R.drawable.ic_preset_pink_selected
    BeautyPreset.White -> R.drawable.ic_preset_white_selected
}

/**
 * Returns the unselected icon for a beauty preset.
 */
@DrawableRes
fun BeautyPreset.unselectedPresetIcon(): Int = when (this) {
    BeautyPreset.None -> R.drawable.ic_preset_none_unselected
    BeautyPreset.Custom -> R.drawable.ic_preset_custom_unselected
    BeautyPreset.Natural -> R.drawable.ic_preset_natural_unselected
    BeautyPreset.Pink -> R.drawable.ic_preset_pink_unselected
    BeautyPreset.White -> R.drawable.ic_preset_white_unselected
}

/**
 * Returns the display label for a beauty preset.
 */
fun BeautyPreset.presetLabel(context: Context): String =
    context.getString(when (this) {
        // The string resource id is chosen first and then resolved through the passed Context, so
        // the label follows that context's locale and configuration.
        BeautyPreset.None -> R.string.ui_none
        BeautyPreset.Custom -> R.string.ui_custom
        BeautyPreset.Natural -> R.string.ui_natural
        BeautyPreset.Pink -> R.string.ui_pink
        BeautyPreset.White -> R.string.ui_white
    })

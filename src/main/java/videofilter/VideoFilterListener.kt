/*
 * Declares the two callbacks a filter sheet's host gets: the whole filter settings after each
 * change, and the sheet's dismissal.
 */
package videofilter

import rtc.config.VideoFilterSettings

/** A host of the video filter sheet: told each change of the filters and when the sheet closes. */
interface VideoFilterListener {
    fun onVideoFiltersChanged(videoFilters: VideoFilterSettings)

    fun onVideoFilterDismissed()
}

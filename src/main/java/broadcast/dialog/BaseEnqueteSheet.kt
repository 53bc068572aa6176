/*
 * Shared base for the enquete bottom sheets. It applies the bottom-sheet theme and requires
 * subclasses to refresh a remaining-time display. It derives peekRatio, which is 0.9 when
 * isLandscape is true and 0.85 otherwise.
 */
package broadcast.dialog

import app.common.res.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.article.format.isPortrait

internal abstract class BaseEnqueteSheet: BottomSheetDialogFragment() {

    internal abstract fun updateRemainingTime()

    override fun getTheme(): Int {
        return StyleRes.bottomSheetTheme
    }

    protected val peekRatio
        get() = if (isLandscape) 0.9 else 0.85
    protected val isLandscape: Boolean
        get() = requireActivity().isPortrait()
}

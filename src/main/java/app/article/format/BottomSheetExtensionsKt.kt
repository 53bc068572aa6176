/*
 * Sets a bottom sheet view's height to a fraction of the screen height. For example, 0.5 on 2000
 * px gives 1000, truncated to an int.
 */
package app.article.format

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.setHeightRatio(view: View, ratio: Double) {
    val screenSize = ActivityHelper.getScreenSize(requireActivity(), true)
    view.layoutParams.height = (screenSize.y * ratio).toInt()
}

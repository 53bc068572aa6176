/*
 * Bottom sheet base that always passes a content layout id to BaseFragment.
 */
package app.ui

import androidx.annotation.LayoutRes

abstract class StatusBarLayoutBottomSheetDialog : BaseFragment {

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
}

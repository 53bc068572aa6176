package app.garreza

/**
 * Hilt base of [FollowerListFragment]: the same component plumbing as [BaseBottomSheetFragment] (context wrapper,
 * Hilt's view-model factory). The sheet injects no fields (the graph's inject method for it is empty).
 */
abstract class BaseFragment : BaseBottomSheetFragment()

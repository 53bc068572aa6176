package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

/**
 * Hilt base of [OwnerArticleListFragment]: the component context and Hilt's view-model factory, as
 * app.garreza.BaseBottomSheetFragment has them. The page injects no fields (the graph's inject method for it is empty).
 */
abstract class BaseFragment : app.garreza.BaseBottomSheetFragment()

/*
 * Loads a feed owner's tip ranking for a given TipType in viewModelScope, posting loading flags,
 * the result pair, or a logged and mapped error.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.feature.fanclublist

import androidx.lifecycle.viewModelScope
import bl.Logger
import hf.TipType
import kotlinx.coroutines.launch
import nb.BaseViewModel
import pf.ErrorMapper
import qf.TipRepository
import sf.TipUseCase

class TipRankingListViewModel(
  private val tipRepository: TipRepository,
  private val tipUseCase: TipUseCase
) : BaseViewModel() {

  val resultState = newEvent<Pair<List<TipRanking>, Boolean>>()
  val errorState = newResultEvent<LiseErrorState>()
  val loadingState = newEvent<Boolean>() // true: loading / false: not loading

  fun loadTips(feedOwnerCode: String, type: TipType, isFirstLoad: Boolean, page: Int? = null) {
    viewModelScope.launch {
      loadingState.postState(true)
      runCatching {
        when {
          // A first load uses the use case, later pages the repository, both with the same type
          // and page.
          isFirstLoad -> tipUseCase.getTips(feedOwnerCode, type, page = page)
          else -> tipRepository.getTips(feedOwnerCode, type, page = page)
        }
      }.onSuccess { resultState.postState(it) }
        .onFailure {
          Logger.Forest.error(it)
          errorState.postErrorState(ErrorMapper.map(it))
        }
      // Reached on success and failure alike, so the loading flag is always cleared.
      loadingState.postState(false)
    }
  }
}

package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import count.CountSummary
import itemmodel.ItemModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
* Loads the owner screen data with parallel requests
*/

internal class LoadScreenCoroutine(private val viewModel: OwnerViewModel) {

    /**
     * The five first-batch requests start together and run concurrently; the order of the awaits
     * below decides only the order in which results are applied.
     */
    suspend operator fun invoke(scope: CoroutineScope) = with(viewModel) {
        val profileP = scope.async { fetchProfile() }
        
        val newsP = scope.async { fetchNews() }
        
        val ownNewsP = scope.async { fetchOwnNews() }
        
        val broadcastsP = scope.async { fetchBroadcasts() }
        
        val statsP = scope.async { fetchStatistics() }


        setSettings(profileP.await())

        postValue(cb_list, Unit)


        // Starts only after the settings from the profile are applied and cb_list is posted, so
        // the lorderio fetch sees those settings.
        val lorderioP = scope.async { fetchLorderio() }


        setStatistics(statsP.await())
        setLorderio(lorderioP.await())
        setBroadcasts(broadcastsP.await().items.map { ItemModel.from(it) })

        // Posts news and own news together as one pair, so this waits for both requests.
        postValue(lv_club_own_news, Pair(newsP.await().entries, ownNewsP.await().entries))


        // Second batch starts only after the first results are applied
        val clubP = scope.async { fetchClub() }
        
        val serviceP = scope.async { fetchExternalService() }
        
        val summaryP = scope.async { fetchSummary() }
        
        val rankingP = scope.async { fetchRanking() }


        val club = clubP.await()
        setExternalService(serviceP.await())
        val summary = summaryP.await()
        val ranking = rankingP.await()
        setRanking(ranking.first)

        // A null summary yields an empty list and a default CountSummary instead of failing.
        OwnerViewModel.ScreenData(
            club.contents,
            club.pageInfo,
            summary?.first ?: emptyList(),
            summary?.second ?: CountSummary(),
            ranking.second,
        )
    }
}

package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import article.ArticleMeta
import broadcast.BroadcastMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import util.orDefault
import util.orFalse

/**
 * Reloads the owner screen data. Four loads start in parallel; once the settings and the lorderio
 * are stored, two more loads start with a flag telling whether the status or the membership
 * changed during the reload.
 */
suspend fun CoroutineScope.ownerRefreshCoroutine(
    viewModel: OwnerViewModel,
): OwnerViewModel.ReloadData {
    // The status and membership are read before any load is stored, so the comparison below sees
    // the values from before this reload.
    val status = viewModel.settings.isActive
    val oldIsMember = viewModel.lorderio?.courses?.isMember.orFalse()
    val setupDeferred = async { submitFormCoroutine(viewModel) }
    val calendarDeferred = async { loadMembersCoroutine(viewModel) }
    val settingDeferred = async { loadSettingsCoroutine(viewModel) }
    val setting4Deferred = async { loadEventsCoroutine(viewModel) }
    val oldSetting = setupDeferred.await()
    viewModel.setSettings(oldSetting)
    val lorderio = calendarDeferred.await()
    viewModel.setLorderio(lorderio)
    // A change of the active status counts as changed without comparing membership; otherwise
    // changed is true only when membership differs before and after.
    val changed = if (status == viewModel.settings.isActive) {
        val newIsMember = viewModel.lorderio?.courses?.isMember.orFalse()
        oldIsMember != newIsMember
    } else {
        true
    }
    // These two loads must start after setSettings and setLorderio, because changed is computed
    // from the freshly stored values.
    val articlesDeferred = async { fetchLorderioDataCoroutine(changed, viewModel) }
    val broadcastsDeferred = async { saveNameCoroutine(changed, viewModel) }
    val setting5 = settingDeferred.await()
    viewModel.setCurrentBroadcast(setting5)
    val setting4 = setting4Deferred.await()
    viewModel.setArticles(setting4.first)
    val articles = articlesDeferred.await()
    val broadcasts = broadcastsDeferred.await()
    return OwnerViewModel.ReloadData(
        changed,
        articles?.items ?: emptyList(),
        articles?.meta.orDefault(ArticleMeta.empty()),
        broadcasts?.first ?: emptyList(),
        broadcasts?.second ?: BroadcastMeta(),
        setting4.second,
    )
}

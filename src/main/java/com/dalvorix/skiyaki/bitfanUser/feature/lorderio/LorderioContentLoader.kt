/*
 * Runs the initial screen load as three waves of concurrent fetches on the caller's coroutine
 * scope and stores each result in the view model. Owner info, followers, followings, SNS accounts
 * and external services start together. The lorderio fetch starts only after owner info is stored
 * and reloadState fires. Article, broadcast and content fetches start after the earlier results
 * are applied. The returned InitContentData carries list data and meta for the first screen.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import app.broadcast.Broadcast
import app.common.util.isNullOrSingle
import app.currency.Meta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 初期表示用データをまとめて読み込むローダー。
 */
internal class LorderioContentLoader(private val viewModel: LorderioViewModel2) {

    /**
     * Each async runs as a child of the receiver scope, so the caller's job type decides how one
     * failed fetch affects the others.
     */
    suspend operator fun CoroutineScope.invoke(): LorderioViewModel2.InitContentData {
        val lorderioInfoDeferred = async { viewModel.fetchLorderioInfoOf() }
        val feedFollowersDeferred = async { viewModel.fetchFollowersOf() }
        val feedFollowingsDeferred = async { viewModel.fetchFollowingsOf() }
        val snsAccountsDeferred = async { viewModel.fetchSnsAccountsOf() }
        val externalServicesDeferred = async { viewModel.fetchExternalServicesOf() }

        val feedInfo = lorderioInfoDeferred.await()
        // Feed info is stored before reloadState is emitted and before any later fetch is
        // launched.
        viewModel.setFeedInfo(feedInfo)
        viewModel.reloadState.emitFlag(Unit)

        // The lorderio fetch only starts after feed info has been set, unlike the five fetches
        // started above.
        val courses = async { viewModel.fetchLorderioOf() }
        viewModel.setExternalService(externalServicesDeferred.await())
        viewModel.setLorderio(courses.await())

        viewModel.setBroadcasts(snsAccountsDeferred.await().accounts.map { Broadcast.from(it) })
        viewModel.refreshState.emitFlag(
            Pair(
                feedFollowersDeferred.await().relatedUsers,
                feedFollowingsDeferred.await().relatedUsers
            )
        )

        val titleTimeMetaArticlesDeferred = async { viewModel.fetchLorderioArticlesOf() }
        val currentBroadcastDeferred = async { viewModel.fetchSingleBroadcastOf() }
        val actionItemDeferred = async { viewModel.fetchBroadcastsOf() }
        val contentsDeferred = async { viewModel.fetchArticlesOf() }

        val titleTimeMetaArticle = titleTimeMetaArticlesDeferred.await()
        viewModel.setCurrentBroadcast(currentBroadcastDeferred.await())
        val actionItem = actionItemDeferred.await()
        // 取得結果が無い場合は空リストと既定のメタ情報を使う
        val broadcasts = actionItem?.first ?: emptyList()
        var broadcastMeta = actionItem?.second ?: Meta()
        // The third element is true when broadcastMeta.currentPage is null or single, as
        // isNullOrSingle decides.
        viewModel.setBroadcastListState(
            Triple(
                broadcasts,
                broadcastMeta,
                broadcastMeta.currentPage.isNullOrSingle()
            )
        )
        // The contents go only to the view model; just their meta is returned.
        val (contents, contentsMeta) = contentsDeferred.await()
        viewModel.setArticles(contents)

        return LorderioViewModel2.InitContentData(
            titleTimeMetaArticle.articles,
            titleTimeMetaArticle.meta,
            broadcasts,
            broadcastMeta,
            contentsMeta
        )
    }
}

/*
 * Hands broadcast list fetching to the view model's fetchBroadcastsOf and adds no logic of its
 * own.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

/**
 * 放送リストを取得するローダー。
 */
internal class LorderioRefresher(private val viewModel: LorderioViewModel2) {

    suspend operator fun invoke() =
        viewModel.fetchBroadcastsOf()
}

/*
 * Fetches the feed owner through the owner repository, using the view model's feed owner code and
 * language code.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

/**
 * フィードオーナー情報を取得するローダー。
 */
internal class LorderioInfoFetcher(private val viewModel: LorderioViewModel2) {

    suspend operator fun invoke(): app.account.api.OwnerWrapper2<app.article2.ChannelOwner> =
        viewModel.getOwnerRepository().fetchOwner(viewModel.feedOwnerCode, viewModel.getLanguageCodeOf())
}

/*
 * Hands off to the view model's fetchInitContentOf and passes its nullable InitContentData result
 * through unchanged.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

/**
 * 初期表示用データを取得するローダー。
 */
internal class ProfileLoader(private val viewModel: LorderioViewModel2) {

    suspend operator fun invoke(): LorderioViewModel2.InitContentData? =
        viewModel.fetchInitContentOf()
}

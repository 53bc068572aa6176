/*
 * Hands off to the view model's fetchLorderioOf and returns its Lorderio, or null, unchanged.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.lorderio

import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Lorderio

/**
 * ファンクラブ情報を取得するローダー。
 */
internal class SettingsLoader(private val viewModel: LorderioViewModel2) {

    suspend operator fun invoke(): Lorderio? =
        viewModel.fetchLorderioOf()
}

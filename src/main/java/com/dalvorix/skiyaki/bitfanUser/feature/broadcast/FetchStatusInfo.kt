/*
 * Returns the server date from currentTimeRepository, with the result type taken from
 * fetchServerDate.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.broadcast

internal suspend fun BroadcastViewModel.fetchStatusInfo() =
    currentTimeRepository.fetchServerDate()

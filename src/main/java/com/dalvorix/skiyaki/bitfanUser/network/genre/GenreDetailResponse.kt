/*
 * Serializable key/value pair whose fields fall back to empty strings when absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.genre

import kotlinx.serialization.Serializable

@Serializable
data class GenreDetailResponse(val key: String = "", val value: String = "")

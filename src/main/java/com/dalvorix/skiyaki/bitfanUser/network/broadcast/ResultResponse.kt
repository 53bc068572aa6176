/*
 * Decodes a boolean result flag, which is false when the key is absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.broadcast

import kotlinx.serialization.Serializable

@Serializable
class ResultResponse(
    val result: Boolean = false
)

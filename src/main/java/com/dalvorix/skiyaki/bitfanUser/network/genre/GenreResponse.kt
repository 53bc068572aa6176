/*
 * Serializable root that wraps the genre stock, building an empty stock when it is missing.
 */
package com.dalvorix.skiyaki.bitfanUser.network.genre

import kotlinx.serialization.Serializable

@Serializable
class GenreResponse(val stock: GenreStockResponse = GenreStockResponse())

/*
 * Parcelable AppProductId that hands its long id straight to the base class.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.purchase

import kotlinx.parcelize.Parcelize

@Parcelize
class LongProductId (
    override val longId: String
) : AppProductId(longId)

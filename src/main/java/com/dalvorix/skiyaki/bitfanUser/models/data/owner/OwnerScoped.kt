package com.dalvorix.skiyaki.bitfanUser.models.data.owner

/**
 * A disclosure scope that belongs to one owner and is published or not.
 */
interface OwnerScoped {
    fun isActive(): Boolean
}

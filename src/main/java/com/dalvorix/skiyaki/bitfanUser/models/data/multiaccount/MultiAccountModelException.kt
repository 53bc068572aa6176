package com.dalvorix.skiyaki.bitfanUser.models.data.multiaccount

/**
 * Unchecked exception, so callers are not forced to catch it.
 */
class MultiAccountModelException(private val errorMessage: String) : java.lang.RuntimeException(errorMessage) {
}

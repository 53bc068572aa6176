/*
 * Unchecked exception that carries only a message string, so callers need not declare it.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.multiaccount

class MultiAccountModelException(message: String) : java.lang.RuntimeException(message) {
}

/*
 * Handles a DataStore CorruptionException by returning whatever replacement data the supplied
 * function produces for it.
 */
package datastore.corruption

import androidx.datastore.core.CorruptionException
import v1.a_2

class ReplaceOnCorruptionHandler(
    private val produceNewData: (CorruptionException) -> Any?
) : a_2 {
    override suspend fun a(ex: CorruptionException): Any? {
        return produceNewData.invoke(ex)
    }
}

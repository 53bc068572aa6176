/*
 * Keeps the owner's lorderio in a DataStore and fetches owner data from BitfanUserApi, mapping
 * each response through LorderioMapper. Writes launch on appScope, so they return before the store
 * changes, and the fetch methods never write to the store.
 */
package app.account.api

import androidx.datastore.core.DataStore
import app.api.BitfanUserApi
import app.mapper.LorderioMapper
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerLorderio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class OwnerLorderioRepository(
	private val api: BitfanUserApi,
	private val appScope: CoroutineScope,
	private val dataStore: DataStore<OwnerLorderio?>,
) {
	/**
	 * Emits null while no lorderio is stored or after clearLorderio.
	 */
	val data: Flow<OwnerLorderio?> get() = dataStore.data

	/**
	 * Blocks the calling thread until the store emits its current value.
	 */
	fun loadLorderioBlocking(): OwnerLorderio? = runBlocking { dataStore.data.first() }

	// Replaces the stored lorderio with null.
	fun clearLorderio() {
		appScope.launch { dataStore.updateData { null } }
	}

	fun saveLorderio(lorderio: OwnerLorderio) {
		// The write runs later on appScope, so a read made right after may still return the
		// previous value.
		appScope.launch { dataStore.updateData { lorderio } }
	}

	/**
	 * The fetched value is not stored; pass it to saveLorderio to keep it.
	 */
	suspend fun fetchLorderio(): OwnerLorderio = LorderioMapper.toOwnerLorderio(api.getOwnerFanclubs().lorderio)

	suspend fun fetchCourses() = LorderioMapper.toCourses(api.getCurrentUserCourses())

	suspend fun fetchSnsLink() = LorderioMapper.toSnsLinks(api.getOwnerSnsLinks().connections)

	suspend fun fetchStockRole(kind: String): Boolean =
		LorderioMapper.isStockOwner(api.getStockRole(kind))

	suspend fun fetchWithdrawalAllowed(): Boolean =
		api.getAdjustWithdrawalAllowed().ajustWithdrawalAllowed
}

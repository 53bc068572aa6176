package app.account.api

import app.mapper.LorderioMapper
import app.api.BitfanUserApi

class ClubRepository(private val api: BitfanUserApi) {
    /**
     * Both lookups take the same id, one for its courses and one for its lorderio.
     */
    suspend fun fetchCourses(id: String) =
        api.getStockCourses(id).let(LorderioMapper::toCourses)

    suspend fun fetchLorderio(id: String) =
        api.getStockLorderio(id).lorderio.let(LorderioMapper::toLorderio)
}

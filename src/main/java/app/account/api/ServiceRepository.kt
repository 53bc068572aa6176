package app.account.api

import app.api.BitfanUserApi
import app.mapper.toDiscordService
import app.mapper.toService
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Service

class ServiceRepository(
    private val api: BitfanUserApi,
) {
    /**
     * The second value is the discordConnected flag from the same response.
     */
    suspend fun loadServiceDetail(name: String): Pair<Service, Boolean> =
        api.getDiscordServices(name).actions.let { response ->
            toDiscordService(response) to response.discordConnected
        }

    /**
     * Each entry in the response is mapped one-to-one to a Service; only services whose status is
     * on are asked for.
     */
    suspend fun loadServices(name: String): List<Service> =
        api.getServices(name, true).services.map { toService(it) }
}

/*
 * Builds Service models from two response shapes: the general service response, whose actions are
 * filtered and mapped one by one, and the flat Discord response, which becomes a single action.
 * Both share toHashTag, and every how-to value is formatted by toDecimalString, with an empty
 * string when it is null.
 */
package app.mapper

import app.article2.ServiceType
import app.common.util.isNotNull
import app.common.util.toDecimalString
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Action
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.HashTag
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.HowTo
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Service
import com.dalvorix.skiyaki.bitfanUser.network.service.ActionResponse
import com.dalvorix.skiyaki.bitfanUser.network.service.DiscordServiceResponse
import com.dalvorix.skiyaki.bitfanUser.network.service.HashTagResponse
import com.dalvorix.skiyaki.bitfanUser.network.service.HowToResponse
import com.dalvorix.skiyaki.bitfanUser.network.service.ServiceResponse

/**
 * Builds a Discord service with exactly one action taken from the flat response; caution is a
 * one-item list holding howTo.caution.
 */
fun toDiscordService(response: DiscordServiceResponse): Service = Service(
    name = response.name,
    type = ServiceType.DiscordService,
    status = response.status,
    actions = listOf(
        Action(
            rate = response.rate,
            hashTags = response.hashTags.map { toHashTag(it) },
            howTo = HowTo(
                text = response.howTo.text,
                rule = response.howTo.rule,
                value = response.howTo.value?.toDecimalString() ?: ""
            )
        )
    ),
    condition = response.howTo.condition,
    caution = listOf(response.howTo.caution),
    url = response.url
)

/**
 * Actions whose discordConnected is null are dropped before mapping, so a service may end up with
 * fewer actions than the response sent, or none. The type string is resolved by
 * ServiceType.fromType.
 */
fun toService(response: ServiceResponse) = Service(
    name = response.name,
    type = ServiceType.fromType(response.type),
    status = response.status,
    actions = response.actions
        .filter { it.discordConnected.isNotNull() }
        .map { toAction(it) },
    condition = response.condition,
    caution = response.caution,
    url = response.url
)

/**
 * Each action keeps its rate and maps its hash tags and how-to through the helpers below.
 */
private fun toAction(response: ActionResponse) =
    Action(
        rate = response.rate,
        hashTags = response.hashTags.map { toHashTag(it) },
        howTo = toHowTo(response.howTo)
    )

private fun toHashTag(response: HashTagResponse) =
    HashTag(keyword = response.keyword)

/**
 * A null value becomes an empty string; any other value is formatted by toDecimalString.
 */
private fun toHowTo(response: HowToResponse) =
    HowTo(
        text = response.text,
        rule = response.rule,
        value = response.value?.toDecimalString() ?: ""
    )

/*
 * Decodes one tip ranking entry: the ranked user, their tip count, their position and an optional
 * course.
 */
package com.dalvorix.skiyaki.bitfanUser.network.tip

import com.dalvorix.skiyaki.bitfanUser.network.user.owner.CourseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key heart_count fills tipCount, absent numbers decode as 0, and course stays null when
 * missing.
 */
@Serializable
data class TipRankingDetailResponse(
    val user: RankingUserResponse = RankingUserResponse(),

    @SerialName("heart_count")
    val tipCount: Int = 0,

    @SerialName("ranking_number")
    val rankingNumber: Int = 0,

    val course: CourseResponse? = null
)

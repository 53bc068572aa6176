/*
 * Builds a serializable request body that nests a nickname under one JSON key and birth date,
 * gender, country and prefecture id under another.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys come from SerialName, so renaming a property leaves the wire format unchanged.
 */
@Serializable
data class CreateInformationRequest(
        @SerialName("public_information_attributes")
        val publicInformationAttributes: PublicAttr,
        @SerialName("individual_information_attributes")
        val individualInformationAttributes: IndividualAttr) {
    companion object {
        /**
         * Passes its arguments to PublicAttr and IndividualAttr by position, so their order must
         * match those constructors; the strings are not checked.
         */
        fun create(nickname: String, birthDate: String, gender: String, country: String, domesticPrefectureId: String): CreateInformationRequest {
            return CreateInformationRequest(
                    PublicAttr(
                            nickname
                    ),
                    IndividualAttr(
                            birthDate,
                            gender,
                            country,
                            domesticPrefectureId
                    )
            )
        }
    }
}

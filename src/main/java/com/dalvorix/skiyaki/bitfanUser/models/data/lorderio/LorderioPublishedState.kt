package com.dalvorix.skiyaki.bitfanUser.models.data.lorderio

import kotlinx.serialization.Serializable

/**
 * Whether an owner's Lorderio (fan-club site) is published.
 */
@Serializable
enum class LorderioPublishedState {
    NotPublished,
    Published;

    fun isPublished(): Boolean = this == Published
}

/*
 * Decodes a snippet with only its title; the default applies when the key is absent.
 */
package com.dalvorix.skiyaki.bitfanUser.network.user.sns

import kotlinx.serialization.Serializable

@Serializable
data class SnippetResponse(
    val title: String = ""
)

/*
 * Reads a ChannelOwner's enabled flag from stock.status and gives its description with whitespace
 * collapsed.
 */
package app.article.format

import app.article2.ChannelOwner
import app.common.util.collapseWhitespace

val ChannelOwner.isEnabled: Boolean get() = stock.status

fun ChannelOwner.formatName(): String = description.collapseWhitespace()

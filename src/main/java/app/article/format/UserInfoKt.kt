package app.article.format

import app.article2.ChannelOwner
import util.collapseWhitespace

val ChannelOwner.isEnabled: Boolean get() = stock.status().isEnabled()

/**
 * Runs of whitespace in the description are collapsed before display.
 */
fun ChannelOwner.formatName(): String = description.collapseWhitespace()

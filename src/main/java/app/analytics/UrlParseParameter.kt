/*
 * Holds the open mode, title and canonical URL parsed from a URL's query.
 */
package app.analytics

import reuse.OpenMode

data class UrlParseParameter(
    val webTransition: OpenMode,
    val title: String,
    val canonicalUrl: String,
)

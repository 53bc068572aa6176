/*
 * Builds a link preview from a page's HTML using jsoup. fetchLinkPreview downloads the page and
 * hands the Document to parseLinkPreview. That in turn asks four private parsers for the title,
 * description, image and favicon. Each parser tries Open Graph or other meta tags first and then
 * falls back to other sources. The image and icon parsers make relative references absolute
 * against the page URL through resolveUrl.
 */
package app.core

import android.net.Uri
import app.link.LinkPreview
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.net.URISyntaxException

private fun resolveUrl(rawUrl: String, baseUrl: String): String? {
    if (rawUrl.isEmpty()) {
        return null
    }

    if (rawUrl.startsWith("http://") || rawUrl.startsWith("https://")) {
        return rawUrl
    }

    return try {
        val uri = Uri.parse(baseUrl)
        uri.buildUpon().path(rawUrl).build().toString()
    } catch (e: URISyntaxException) {
        null
    }
}

fun Document.parseLinkPreview(url: String): LinkPreview {
    return LinkPreview(
        siteUrl = url,
        thumbnailTitle = parseTitle(this),
        previewBody = parseDescription(this),
        thumbnailGraphic = parseImage(this, url),
        faviconIcon = parseIcon(this, url)
    )
}


/**
 * Blocking network call that sends a desktop-browser user agent. Failures from get() are thrown to
 * the caller.
 */
fun fetchLinkPreview(url: String): LinkPreview {
    val document = Jsoup.connect(url)
        .userAgent("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36")
        .get()

    return document.parseLinkPreview(url)
}

private fun parseDescription(document: Document): String {
    // takeIf yields null when no matching element carries a content attribute. attr then reads the
    // first element that has one.
    val ogMeta = document
        .getElementsByAttributeValue("property", "og:description")
        .takeIf { it.hasAttr("content") }
    if (ogMeta != null) {
        return ogMeta.attr("content")
    }
    val metaElement = document
        .getElementsByAttributeValue("name", "description")
        .takeIf { it.hasAttr("content") }
    // Falls back to the plain description meta tag, and then to an empty string.
    return metaElement?.attr("content") ?: ""
}

private fun parseIcon(document: Document, url: String): String {
    if (url.isEmpty()) {
        return ""
    }
    val directIcon = document
        .getElementsByAttributeValue("rel", "icon")
        .takeIf { it.hasAttr("href") }
    if (directIcon != null) {
        resolveUrl(directIcon.attr("href"), url)?.let { return it }
    }
    val shortcutIcon = document
        .getElementsByAttributeValue("rel", "shortcut icon")
        .takeIf { it.hasAttr("href") }
    if (shortcutIcon != null) {
        resolveUrl(shortcutIcon.attr("href"), url)?.let { return it }
    }
    // When neither icon link gives a usable href, the result is /favicon.ico at the page's scheme
    // and host.
    return Uri.parse(url).let { uri ->
        "${uri.scheme}://${uri.host}/favicon.ico"
    }
}

private fun parseImage(document: Document, url: String): String {
    if (url.isEmpty()) {
        return ""
    }
    val ogImage = document
        .getElementsByAttributeValue("property", "og:image")
        .takeIf { it.hasAttr("content") }
    if (ogImage != null) {
        resolveUrl(ogImage.attr("content"), url)?.let { return it }
    }
    // Every itemprop=image element is tried in document order, and the first with a non-empty
    // content attribute wins.
    val itemImage = document.getElementsByAttributeValue("itemprop", "image")
    for (img in itemImage) {
        resolveUrl(img.attr("content"), url)?.let { return it }
    }
    // The last resort is the first img whose src is non-empty. If none qualifies, the result is an
    // empty string.
    val images = document.getElementsByTag("img")
    for (img in images) {
        resolveUrl(img.attr("src"), url)?.let { return it }
    }
    return ""
}

private fun parseTitle(document: Document): String {
    val ogTitle = document
        .getElementsByAttributeValue("property", "og:title")
        .takeIf { it.hasAttr("content") }
    if (ogTitle != null) {
        return ogTitle.attr("content")
    }
    // Without og:title, the document's title element is used.
    return document.title() ?: ""
}

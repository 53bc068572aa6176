/*
 * Tests link preview extraction two ways. fetchLinkPreview downloads a page from a local
 * HttpServer and parses it, while parseLinkPreview runs on a Jsoup document built in memory. The
 * first page has every Open Graph tag and checks that a relative og:image resolves against the
 * page URL. The second has none and checks each fallback, followed by an empty page with an empty
 * URL.
 */
package app.core

import android.app.Application
import com.sun.net.httpserver.HttpServer
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** The link preview: a page's Open Graph tags win; plain title, description, first image and /favicon.ico are the fallbacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkPreviewParserTest {

    @Test
    fun fetchReadsOpenGraphTagsAndResolvesRelativeUrls() {
        val page = """<html><head><title>Plain</title>
            <meta property="og:title" content="OG title"><meta property="og:description" content="OG text">
            <meta name="description" content="plain text"><meta property="og:image" content="/img/a.png">
            <link rel="icon" href="https://cdn.example/icon.png"></head><body><img src="/b.png"></body></html>"""
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/post") { exchange ->
            val bytes = page.toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            // The length is the byte count of the encoded page, which differs from the string
            // length once non-ASCII text appears.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val preview = fetchLinkPreview("$base/post")
            assertEquals("$base/post", preview.siteUrl)
            assertEquals("OG title", preview.thumbnailTitle)
            assertEquals("OG text", preview.previewBody)
            assertEquals("$base/img/a.png", preview.thumbnailGraphic)
            assertEquals("https://cdn.example/icon.png", preview.faviconIcon)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun withoutOpenGraphTagsEachFieldFallsBack() {
        val document = Jsoup.parse(
            """<html><head><title>Plain</title><meta name="description" content="plain text"></head>
            <body><img src=""><img src="pics/c.png"></body></html>"""
        )
        // The empty src of the first img is passed over, so the second image supplies the
        // thumbnail. The favicon falls back to /favicon.ico on the URL's host.
        val preview = document.parseLinkPreview("https://example.com/post/1")
        assertEquals("Plain", preview.thumbnailTitle)
        assertEquals("plain text", preview.previewBody)
        assertEquals("https://example.com/pics/c.png", preview.thumbnailGraphic)
        assertEquals("https://example.com/favicon.ico", preview.faviconIcon)

        // With no URL and no tags, the description, image and favicon come back as empty strings.
        val empty = Jsoup.parse("<html><body></body></html>").parseLinkPreview("")
        assertEquals("", empty.previewBody)
        assertEquals("", empty.thumbnailGraphic)
        assertEquals("", empty.faviconIcon)
    }
}

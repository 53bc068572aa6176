/*
 * Collects every match of the platform's web URL pattern; text with no match gives an empty list.
 */
package util

import android.util.Patterns

/** The web URLs in [text], in the order they appear. */
fun extractUrls(text: String): List<String> {
    val matcher = Patterns.WEB_URL.matcher(text)
    val urls = mutableListOf<String>()
    while (matcher.find()) {
        urls.add(matcher.group())
    }
    return urls
}

/*
 * Helpers for comparing, searching and cleaning strings, extracting URLs, parsing numbers and
 * detecting emoji spans. The number parsers fall back to a given default or zero instead of
 * throwing, and isWrappedInSpan runs the text through EmojiCompat.
 */
package app.common.util

import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import java.net.URLDecoder

fun String.emptyIfSame(string: String) = if (this == string) "" else this

fun String.ifEmptyUse(value: () -> String) = if (isEmpty()) "" else value.invoke()

fun String.indicesOf(string: String, startIndex: Int = 0, ignoreCase: Boolean = false): List<Int> {
  // An empty pattern would match at the same index forever, so it returns no indices.
  if (string.isEmpty()) {
    return emptyList()
  }

  val indices = mutableListOf<Int>()
  var nextStartIndex = startIndex
  do {
    val index = indexOf(string, nextStartIndex, ignoreCase)
    if (index == -1) {
      break
    }
    indices += index
    // Skipping past the whole match keeps hits from overlapping: "aaaa".indicesOf("aa") gives [0,
    // 2].
    nextStartIndex = index + string.length
  } while (true)
  return indices
}

fun String?.isNotNullOrEmpty(): Boolean {
  return this != null && this.isNotEmpty()
}

// True when the processed text holds exactly one span covering the whole string.
val String.isWrappedInSpan: Boolean
  get() {
    if (isEmpty()) {
      return false
    }

    // Any exception, such as EmojiCompat not being initialized, ends in false.
    return kotlin.runCatching { EmojiCompat.get().process(SpannableString.valueOf(this)) }
      .map { it as Spannable }
      .map { spannable ->
        val spans = spannable.getSpans(0, spannable.length, EmojiSpan::class.java)
        spans.size == 1 && spannable.getSpanStart(spans[0]) == 0 && spannable.getSpanEnd(spans[0]) == spannable.length
      }
      .getOrDefault(false)
  }

val String.hasHost: Boolean
  get() = Uri.parse(this).host?.isNotEmpty().isTrue

val String.urls: List<String>
  get() {
    val urls = mutableListOf<String>()
    """https?://[\w!\?/\+\-_~=;\.,\*&@#\${'$'}%\(\)'\[\]]+""".toRegex()
      .findAll(this)
      .forEach { urls += it.value }
    return urls
  }

fun String.replaceNewlines() =
  replace("""[\r\n]+""".toRegex(), " ")

/**
 * Null becomes "", and each run of whitespace, including full-width spaces, shrinks to one space
 * before trimming.
 */
fun String?.collapseWhitespace() =
  this?.replace("""[\s　]+""".toRegex(), " ")?.trim() ?: ""

fun String.toIntOr(int: Int) = toIntOrNull() ?: int

fun String.toIntOrZero() = toIntOr(0)

fun String.toLongOr(long: Long) = toLongOrNull() ?: long

fun String.toLongOrZero() = toLongOr(0L)

fun String.urlDecode(): String = URLDecoder.decode(this, "UTF-8")

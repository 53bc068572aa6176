/*
 * Tracks @-mentions inside editable text. It keeps the current text and an ordered list of
 * mentions, each a display block "@name " at a mutable start offset. Editing code calls
 * getSearchString2 or enableSearch to find the query typed after an '@', and addMention2 or
 * setSingleMention to insert a picked mention. deleteMention2 removes a mention as a block, and
 * updateMentionIndices shifts offsets from the text-change callback; each programmatic edit sets
 * suppressUpdate so that callback is skipped once. For sending, toTaggedText turns blocks into
 * "[keyName:key] " tags, and createSpannable turns received tags back into styled, optionally
 * clickable "@name" spans.
 */
package app.core

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import app.common.util.indexOfFirstOrNull
import app.common.util.indexOfLastOrNull
import util.orZero
import logging.AppLogger

class MentionTracker {

    class Mention(
        val key: String,
        val name: String,
        var startIndex: Int
    ) {
        val endIndex: Int get() = startIndex + displayText.length
        val lastIndex: Int get() = endIndex - 1
        val displayText: String get() = MentionFormatter.toMentionInput(name)

        /**
         * Equality and hash include the mutable startIndex, so the same key and name at two
         * positions are different mentions, and a mention's hash changes when it is shifted.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Mention) return false
            if (key != other.key) return false
            if (name != other.name) return false
            if (startIndex != other.startIndex) return false
            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + startIndex.hashCode()
            return result
        }

        override fun toString(): String = "Mention(key=$key, name=$name, startIndex=$startIndex)"

        /**
         * True for any offset from the '@' through the trailing space; endIndex itself is outside.
         */
        fun containsIndex(cursorIndex: Int): Boolean = cursorIndex in startIndex..lastIndex
    }

    /**
     * Kept in text order: addMention2 inserts by position, and the end-first rewrites in
     * getPlainText and toTaggedText, as well as findLast in getTextFromLastMention, depend on that
     * order.
     */
    private val mentionList: MutableList<Mention> = mutableListOf()

    private var textValue: String = ""
    /**
     * Set after each programmatic edit so the text-change callback fired by that edit is ignored
     * once in updateMentionIndices.
     */
    private var suppressUpdate: Boolean = false

    /**
     * Returns the live backing list typed as read-only, so later edits show through to the caller.
     */
    fun getMentions(): List<Mention> = mentionList

    fun getText(): String = textValue

    fun setText(value: String) {
        textValue = value
        AppLogger.debug("MentionText text=[$value]")
    }

    /**
     * distinct keeps first-occurrence order when the same key is mentioned more than once.
     */
    fun getMentionKeys(): List<String> {
        return mentionList.map { it.key }.distinct()
    }

    fun getPlainText(): String =
        mentionList.reversed().fold(textValue) { acc, mention ->
            acc.replaceRange(mention.startIndex, mention.endIndex, "")
        }

    /**
     * True once the cursor is at or past endIndex, that is, the whole block including its trailing
     * space is before it.
     */
    private fun isAfterMention(cursorIndex: Int, mention: Mention) =
        cursorIndex > mention.lastIndex

    // mentionの途中でのカーソル
    private fun isInsideMention(cursorIndex: Int, mention: Mention) =
        mention.containsIndex(cursorIndex)

    /**
     * Only a mention whose first and last characters both lie in the range counts; a partly
     * covered one does not match.
     */
    private fun isMentionInRange(range: IntRange, mention: Mention): Boolean {
        return listOf(mention.startIndex, mention.lastIndex).all { range.contains(it) }
    }

    /**
     * 直前のメンションの位置以降のテキストの中で、
     * 行頭または半角/全角スペースに続く最初の '@' の位置を返す
     */
    private fun getAtIndexAfterLatestMention(cursorIndex: Int): Int? {
        AppLogger.debug("getAtIndexAfterLatestMention(): cursorIndex=$cursorIndex")
        // Nothing precedes offset 0. The character just before the cursor is checked first: if it
        // belongs to a mention, the cursor is in or right after a block and no query is open.
        if (cursorIndex == 0) return null
        val endIndexExclusive = cursorIndex - 1 // 右詰めで 1 減らす
        if (isInMention(endIndexExclusive)) {
            AppLogger.debug("getAtIndexAfterLatestMention(): inMentions index=$endIndexExclusive")
            return null
        }
        // The scan starts at the trailing space of the latest mention ending before that
        // character, or at 0 if there is none, so an '@' right after a mention still matches
        // through that space.
        val startIndex = getTextFromLastMention(endIndexExclusive)?.lastIndex.orZero()
        AppLogger.debug("getAtIndexAfterLatestMention(): startIndex=$startIndex")
        val targetString = textValue.substring(startIndex..endIndexExclusive)
        AppLogger.debug("getAtIndexAfterLatestMention(): targetString=[$targetString]")
        // \s does not cover the ideographic space U+3000, so it is listed separately, and ^
        // matches only the start of the substring. The first match wins, not the one nearest the
        // cursor. For text "hi @Bo" and cursor 6, the scan covers "hi @Bo", matches " @" at 2..3
        // and returns 3.
        val m = Regex("(?<space>^|\\s|\u3000)@").findAll(targetString).firstOrNull() ?: return null
        // range.last is the '@' within the substring; adding startIndex maps it back to a text
        // offset.
        val matchedIndex = startIndex + m.range.last

        AppLogger.debug("getAtIndexAfterLatestMention(): atIndex=$matchedIndex")
        return matchedIndex
    }

    // endIndexExclusive より前で終わる最後のメンションを返す。存在しない場合はnullを返す
    private fun getTextFromLastMention(endIndexExclusive: Int): Mention? {
        // Depends on list order: the result is the last listed mention whose trailing space lies
        // before endIndexExclusive.
        val latestMention = mentionList.findLast {
            endIndexExclusive > it.lastIndex
        }
        AppLogger.debug("getTextFromLastMention(): latestMention=$latestMention")
        return latestMention
    }

    fun isInMention(charIndex: Int) =
        mentionList.any { charIndex in it.startIndex..it.lastIndex }

    fun isLastIndexOfMention(index: Int): Boolean =
        mentionList.any { index == it.lastIndex }

    /**
     * Replaces the '@' and the query before the cursor with the picked mention (key, name). It
     * returns (true, new cursor) on insertion, (true, null) when no query is open and nothing
     * changes, and (false, null) when the result would exceed maxLength, again leaving state
     * untouched.
     */
    fun addMention2(
        mention: Pair<String, String>,
        cursorIndex: Int,
        maxLength: Int
    ): Pair<Boolean, Int?> {

        AppLogger.debug("★★★★★addMention(): mention=$mention cursorIndex=$cursorIndex")
        // カーソルより前にあるメンション中の一番後ろにあるものの index
        // まったくないときは0
        val latestMentionIndex = mentionList.indexOfLastOrNull {
            isAfterMention(cursorIndex, it)
        }
        AppLogger.debug("addMention(): latestMentionIndex=$latestMentionIndex")
        // The new mention goes right after the last mention ending before the cursor, which keeps
        // the list in text order.
        val insertIndex = if (latestMentionIndex == null) 0 else latestMentionIndex + 1
        AppLogger.debug("addMention(): insertIndex=$insertIndex")
        val atIndex = getAtIndexAfterLatestMention(cursorIndex)
        if (atIndex != null) {
            // MentionTextの仕様により、ATのあとにカーソルがあるものとして、searchString を取得する
            // atIndex = "@"の位置、searchStringはその次のカーソルまでなので、”@”の長さ（1）を足して（find挿入位置）から、cursorIndex まで。
            val searchString = getSearchString2(cursorIndex).orEmpty()
            val newMention = Mention(key = mention.first, name = mention.second, startIndex = atIndex)
            AppLogger.debug("addMention(): newMention=$newMention")

            AppLogger.debug("addMention(): before text=[$textValue]")

            // Replaces the '@' plus the query; if getSearchString2 returned null because of a line
            // break, only the '@' is replaced. For example, "hi @Bo" with name "Bob" and atIndex 3
            // becomes "hi @Bob ".
            val editedText = textValue.replaceRange(
                startIndex = atIndex,
                endIndex = atIndex + "@$searchString".length,
                replacement = newMention.displayText
            )
            AppLogger.debug("addMention(): after text=[$editedText]")

            // 文字数超過対策
            if (editedText.length > maxLength) {
                return Pair(false, null)
            }
            setText(editedText)
            mentionList.add(insertIndex, newMention)
            AppLogger.debug("addMention(): mentions=$mentionList")

            // メンション挿入によるテキスト変化をメンションstartIndexに与える
            // 置き換えた文字列は「@」を含むので、searchString.length に +1 する
            val diffCount = newMention.displayText.length - (searchString.length + 1)
            AppLogger.debug("addMention(): diffCount=$diffCount")

            // Replacing "@Bo" (3 characters) with "@Bob " (5) gives a diffCount of 2, so cursor 6
            // moves to 8, the end of the block.
            val updatedCursorIndex = cursorIndex + diffCount
            AppLogger.debug("addMention(): updatedCursorIndex=$updatedCursorIndex")

            // Only mentions after the new one shift; those before it are unaffected by the edit.
            for (index in insertIndex + 1 until mentionList.size) {
                mentionList[index].startIndex += diffCount
            }
            // The text-change callback caused by this edit must not shift offsets a second time.
            suppressUpdate = true
            return Pair(true, updatedCursorIndex)
        }
        return Pair(true, null)
    }

    /**
     * メンションの三角ポインタ位置から、メンションの最終文字の次の位置を返す。
     * または入力のcursorIndexがメンション内ならそのメンションの最終文字の次の位置。
     * @param cursorIndex カーソル位置
     * @return メンションの最終文字の次の位置。nullの可能性もある。
     */
    fun getMentionEnd(cursorIndex: Int): Int? {
        for (mention in mentionList) {
            // 単体メンションの三角ポインタ位置から、メンションブロック末尾インデックス+1の位置を取得する
            val validRange = mention.startIndex + 1..mention.lastIndex
            // The range excludes startIndex, so a cursor just before the '@' is not moved. For
            // "@Bob " at 3, cursors 4..7 return 8, its endIndex.
            if (cursorIndex in validRange) {
                // メンションの後ろ
                return mention.lastIndex + 1
            }
        }
        return null
    }

    /**
     * Empties both the list and the text; suppressUpdate is left as it is.
     */
    fun clearMentions() {
        mentionList.clear()
        setText("")
    }

    /**
     * Discards all text and mentions, leaving one block at offset 0, and returns its length as the
     * cursor position; for "Bob" that is 5.
     */
    fun setSingleMention( // TODO add/set 名前が逆じゃないか
        mention: Pair<String, String>
    ): Int {
        AppLogger.debug("★★★★★clearAndAddMentions(): mention=$mention")
        mentionList.clear()
        val newMention = Mention(key = mention.first, name = mention.second, startIndex = 0)
        mentionList.add(newMention)
        AppLogger.debug("clearAndAddMention(): mentions=$mentionList")

        setText(mentionList.last().displayText)
        suppressUpdate = true
        return textValue.length
    }

    /**
     * Backspaceで一塊のメンション文字列をまとめて削除する
     * @return メンション削除範囲の先頭の位置
     */
    fun deleteMention2(cursorIndex: Int): Int {
        AppLogger.debug("★★★★★deleteMention(): cursorIndex=$cursorIndex")
        // Picks the first mention containing the cursor; if there is none, it returns 0 and
        // changes nothing.
        val index = mentionList.indexOfFirstOrNull {
            isInsideMention(
                cursorIndex,
                it
            )
        } ?: return 0

        val deletedMention = mentionList.removeAt(index)
        AppLogger.debug("deleteMention(): deletedMention=$deletedMention")
        AppLogger.debug("deleteMention(): mentions=$mentionList")

        AppLogger.debug("deleteMention(): before text=$textValue")
        // Removes from startIndex up to but not including lastIndex, so the trailing-space
        // character is not part of this removal.
        val mentionRemovedText =
            textValue.replaceRange(
                startIndex = deletedMention.startIndex,
                endIndex = deletedMention.lastIndex,
                replacement = ""
            )
        setText(mentionRemovedText)
        AppLogger.debug("deleteMention(): after text=$textValue")
        // Mentions after the removed one move back by the full displayText length.
        for (i in index until mentionList.size) {
            mentionList[i].startIndex -= deletedMention.displayText.length
        }
        // The text-change callback this deletion triggers is skipped once.
        suppressUpdate = true
        return deletedMention.startIndex
    }

    /**
     * True when an '@' query is open before the cursor, including an empty query right after the
     * '@'.
     */
    fun enableSearch(cursorIndex: Int): Boolean {
        AppLogger.debug("★★★★★enableSearch(): cursorIndex=$cursorIndex")
        val enable = getSearchString2(cursorIndex) != null
        AppLogger.debug("enableSearch(): enable=$enable")
        return enable
    }

    /**
     * 直前の '@' の次からカーソル位置までの検索文字列を返す。
     * '@' が見つからない場合や改行を含む場合はnullを返す
     */
    fun getSearchString2(cursorIndex: Int): String? {
        AppLogger.debug("★★★★★getSearchString(): cursorIndex=$cursorIndex")
        AppLogger.debug("mentions=$mentionList")
        val atIndex = getAtIndexAfterLatestMention(cursorIndex)
        AppLogger.debug("getSearchString(): atIndex=$atIndex")
        if (atIndex == null) {
            AppLogger.debug("getSearchString(): error atIndex=null")
            return null
        }
        val startIndex = atIndex + 1
        AppLogger.debug("getSearchString(): startIndex=$startIndex endIndexExclusive=$cursorIndex")
        // A cursor directly after the '@' yields an empty query rather than null.
        if (startIndex >= cursorIndex) return ""
        // For "hi @Bo" with cursor 6, the query is "Bo".
        val searchString = textValue.substring(startIndex, cursorIndex)
        AppLogger.debug("getSearchString(): text=[$textValue] searchString=[$searchString]")
        // A line break anywhere in the query closes it.
        val containsNewLine = Regex("[\\r\\n]+").containsMatchIn(searchString)
        AppLogger.debug("getSearchString(): containsNewLine=$containsNewLine")
        if (containsNewLine) return null
        return searchString
    }

    /**
     * MentionText コンポーネント向けの StyleSpan 済み Spannable を構築する。
     * mentionList をイテレートしてブロックを着色・太字化する。
     */
    fun buildStyledText(
        color: Int,
        bold: Boolean
    ): android.text.Spannable {
        // Each span runs from startIndex to endIndex, including the trailing space, and
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge from taking the style. Bold is
        // added only when requested.
        val sb = android.text.SpannableStringBuilder(textValue)
        for (mentionIndex in mentionList) {
            listOfNotNull(
                ForegroundColorSpan(color),
                StyleSpan(Typeface.BOLD).takeIf { bold }
            ).forEach { span ->
                sb.setSpan(
                    span,
                    mentionIndex.startIndex,
                    mentionIndex.endIndex,
                    SPAN_FLAGS
                )
            }
        }
        return sb
    }

    /**
     * 現在の textValue のメンションブロック（"@name "）を
     * `[keyName:{key}] ` 形式のタグに置き換えた文字列を返す。
     * 末尾のスペースが消えないよう " " を付加する。
     *
     * テキスト中の位置が変化しないように末尾から処理する。
     */
    fun toTaggedText(keyName: String): String {
        // Works from the last mention so earlier offsets stay valid. With keyName "t" and key
        // "12", "hi @Bob x" becomes "hi [t:12] x", where the tag's space takes the place of the
        // block's space.
        var result = textValue
        mentionList.reversed().forEach { mention ->
            AppLogger.debug("textWithTag() before=$result")
            result = result.replaceRange(
                startIndex = mention.startIndex,
                endIndex = mention.endIndex,
                replacement = "[$keyName:${mention.key}] " // 末尾に" "を入れるのはスペースが無くなるのを防ぐため
            )
            AppLogger.debug("textWithTag() after=$result")
        }
        return result
    }

    /**
     * Takes the change's start offset, the number of characters removed (before) and the number
     * inserted (after).
     */
    fun updateMentionIndices(oldCursorIndex: Int, before: Int, after: Int) {
        AppLogger.debug("updateMentionStartIndex() oldCursorIndex=$oldCursorIndex before=$before after=$after")
        // 直前のメンション操作によるテキスト変更は一度だけ無視する
        if (suppressUpdate) {
            suppressUpdate = false
            return
        }
        AppLogger.debug("updateMentionStartIndex() before mentions=$mentionList")
        if (before > 0) {
            // 選択削除の場合は、その範囲内に完全に入っているメンションを削除
            val range = oldCursorIndex until oldCursorIndex + before
            // Mentions only partly inside the removed range are kept.
            mentionList.removeAll { isMentionInRange(range, it) }
        }
        // Every mention starting at or after the change shifts by after - before; typing 2
        // characters at 4 moves a mention at 10 to 12.
        mentionList.filter { it.startIndex >= oldCursorIndex }
            .forEach { it.startIndex += (after - before) }
        AppLogger.debug("updateMentionStartIndex() after mentions=$mentionList")
    }

    /**
     * pure function object for Mention tag operation
     */
    companion object MentionFormatter {

        private const val SPAN_FLAGS = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

        /**
         * The trailing space counts toward every block's length and offsets.
         */
        fun toMentionInput(string: String) = "${toMentionTag(string)} "

        private fun toMentionTag(s: String) = "@$s"

        fun createSpannable(
            text: String,
            keyName: String,
            mentions: List<MentionInput>,
            color: Int,
            bold: Boolean,
            defaultName: String = "",
            uploadStatus: ((String, String, Any?) -> Unit)? = null
        ): android.text.Spannable {
            AppLogger.debug("createSpannableFromReceive() text=[$text] mentions=$mentions")
            // If two inputs share an id, associate keeps the later one.
            val mentionMap: Map<String, Pair<String, Any?>> =
                mentions.associate { it.id to (it.name to it.additional) }
            // 受信情報をもとに、該当メンションを置換していく（下記 ()内の数字でメンション対象を特定）
            // [t:(id1)] あいさつ
            // [t:(id2)] hi
            val regex = Regex("\\[$keyName:(\\d+)]")

            // テキストの位置が変わらないように後ろから書き換える
            val matchResults = regex.findAll(text).toList().reversed()

            // Only numeric ids match the pattern. Matches are applied from the end so each match's
            // range still points at unedited text.
            val sb = SpannableStringBuilder(text)
            for (matchResult in matchResults) {
                val key = matchResult.groupValues[1]
                // Ids missing from the map fall back to defaultName and get no click span.
                val actionItem = mentionMap[key]
                    .let {
                        if (it != null) {
                            Triple(
                                it.first,
                                true,
                                it.second
                            )
                        } else {
                            Triple(
                                defaultName,
                                false,
                                null
                            )
                        }
                    }
                val name = actionItem.first
                val clickable = actionItem.second
                val additional = actionItem.third
                // No trailing space is added here; the space that followed the tag in the text
                // stays.
                val mentionInput = toMentionTag(name)
                sb.replace(
                    matchResult.range.first,
                    matchResult.range.last + 1,
                    mentionInput
                )
                // The length change of this replacement, used to end the span: "[t:12]" (6)
                // becoming "@Bob" (4) gives -2, so the span covers first until first + 4.
                val magnification = mentionInput.length - matchResult.groupValues[0].length
                listOfNotNull(
                    ForegroundColorSpan(color),
                    StyleSpan(Typeface.BOLD).takeIf { bold },
                    // 閲覧時
                    uploadStatus?.takeIf { clickable }?.let {
                        createClickSpan(
                            uploadStatus = it,
                            id = key,
                            name = name,
                            additional = additional
                        )
                    }
                )
                    .forEach { span ->
                        sb.setSpan(
                            span,
                            matchResult.range.first,
                            matchResult.range.last + 1 + magnification,
                            SPAN_FLAGS
                        )
                    }
            }
            return sb
        }

        private fun createClickSpan(
            uploadStatus: ((String, String, Any?) -> Unit)?,
            id: String,
            name: String,
            additional: Any?
        ) = object : ClickableSpan() {
            // Passes the tag's id, the resolved name and the additional value to the callback.
            override fun onClick(widget: View) {
                uploadStatus?.invoke(
                    id,
                    name,
                    additional
                )
            }

            // Leaving this empty stops ClickableSpan from applying its default underline and link
            // color; the color comes from ForegroundColorSpan instead.
            override fun updateDrawState(ds: TextPaint) {
                // クリック領域の下線を非表示
            }
        }
    }

    /**
     * Received mention data: id is matched against the digits in a tag, and additional is handed
     * unchanged to the click callback.
     */
    data class MentionInput(
        val id: String,
        val name: String,
        val additional: Any?
    )
}

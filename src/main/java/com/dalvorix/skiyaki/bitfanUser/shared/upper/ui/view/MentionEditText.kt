/*
 * Keeps a MentionTracker in step with the field's text and derives a Normal or Searching status
 * from it. The text callbacks are expected in order. onTextChangedInternal updates the tracker,
 * cursor and status, or flags a one-character delete inside a mention. handleAfterTextChanged then
 * removes that mention and records a pending cursor. onSelectionChanged consumes that cursor, pins
 * the cursor while searching and snaps selection ends to mention ends. Every setText call rebuilds
 * styled text from the tracker.
 */
package com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import app.common.util.NullChecks
import common.orZero
import logging.AppLogger
import app.core.MentionTracker
import com.dalvorix.skiyaki.bitfanUser.R

/**
 * メンション入力に特化した EditText
 */
open class MentionEditText(
        context: Context,
        attrs: AttributeSet?
) : EditText(context, attrs) {

    val mentionText = MentionTracker()
    private var status = Status.Normal
    private var cursorIndex = 0
    /**
     * Set when a single character is deleted inside a mention; handleAfterTextChanged consumes and
     * clears it.
     */
    private var skipNextChange = false
    /**
     * This pair is filled by applyMentionSpan. When a selection change lands entirely on
     * pendingStart, the cursor moves to pendingCursor and both values are cleared.
     */
    private var pendingStart: Int? = null
    private var pendingCursor: Int? = null

    /** テキストタグキー */
    private var tagKeyName = ""
    /**
     * tagKey is passed to addMention2 and tagKeyName to toTaggedText; both keep these defaults
     * until setTagKey is called.
     */
    private var tagKey = -1

    /**
     * Rebuilt from the tracker on each access, with mentions in bold and in the mention_highlight
     * color.
     */
    private val spannable: Spannable
        get() = mentionText.buildStyledText(context.getColor(R.color.mention_highlight), bold = true)

    /**
     * 入力ステータス
     */
    enum class Status {
        Normal,
        Searching;

        val isSearching get() = this == Searching

        companion object {
            fun statusFor(isSearching: Boolean) = when (isSearching) {
                true -> Searching
                false -> Normal
            }
        }
    }

    fun getStatus() = status


    /**
     * カーソル位置のメンションを削除する
     */
    private fun applyMentionSpan() {
        val pendingCursor = mentionText.deleteMention2(cursorIndex)
        pendingStart = cursorIndex
        // A null result from deleteMention2 becomes cursor 0.
        this.pendingCursor = pendingCursor.orZero()
        setText(spannable)
    }

    /**
     * メンション挿入処理
     */
    fun onMentionSelected(mention: Pair<String, String>) {
        val (result, cursor) = mentionText.addMention2(mention, cursorIndex, tagKey)
        // If the tracker rejects the mention, the text, cursor and status all stay unchanged.
        if (!result) return

        status = Status.Normal
        setText(spannable)
        setSelection(cursor.orZero())
    }

    /**
     * テキスト変更をメンション情報に反映し、ステータスを更新する
     */
    fun onTextChangedInternal(text: String, start: Int, before: Int, count: Int) {
        AppLogger.d("-----------------------------------------")
        AppLogger.d("★★★★★★★★★★ onTextChanged start=$start before=$before count=$count text=[$text] status=$status")

        // 文字空でmentionまとめて削除するときがある
        if (text.isEmpty()) {
            this.status = Status.Normal
            mentionText.clearMentions()
            return
        }

        // EditTextの現在のテキスト（プレーンテキスト）を tracker に設定
        mentionText.setText(text)

        // カーソルの位置を更新
        cursorIndex = start + count
        AppLogger.d("onTextChanged() currentCursorIndex=$cursorIndex")

        // メンションにかかる1文字削除は afterTextChanged で処理する
        if (mentionText.isInMention(cursorIndex) && before == 1 && count == 0) {
            // Mention indices and status are left untouched here; handleAfterTextChanged later
            // deletes the whole mention instead.
            skipNextChange = true
        } else {
            // メンション位置を更新し、検索状態を判定する
            mentionText.updateMentionIndices(start, before, count)
            // Status becomes Searching when the tracker reports that a search is possible at the
            // cursor, and Normal otherwise.
            this.status = Status.statusFor(mentionText.enableSearch(cursorIndex))
        }
        AppLogger.d("onTextChanged end status=$status")
    }

    /**
     * タグキーを設定
     */
    fun setTagKey(keyName: String, key: Int) {
        tagKeyName = keyName
        tagKey = key
    }

    /**
     * 検索中はカーソルを固定し、それ以外は選択位置をメンション末尾に補正する
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Guards against calls made while the superclass constructor is still running, before
        // mentionText has been assigned.
        if (NullChecks.isNull(mentionText)) return

        AppLogger.d("onSelectionChanged() selStart=$selStart selEnd=$selEnd")
        super.onSelectionChanged(selStart, selEnd)
        if (status.isSearching) {
            // Any selection away from the remembered cursor is forced back to it; the callback
            // that follows then matches and falls through.
            if (listOf(selStart, selEnd).any { it != cursorIndex }) {
                setSelection(cursorIndex, cursorIndex)
                return
            }
        }

        val start = pendingStart
        val cursor = pendingCursor
        if (start != null && cursor != null &&
                listOf(selStart, selEnd).all { it == start }) {
            setSelection(cursor)

            cursorIndex = cursor
            pendingStart = null
            pendingCursor = null
            return
        }

        // Each end that the tracker places inside a mention moves to that mention's end, and ends
        // outside a mention keep their value.
        val sels = listOf(selStart, selEnd).map { mentionText.getMentionEnd(it) ?: it }
        if (listOf(selStart, selEnd)[0] != sels[0] || listOf(selStart, selEnd)[1] != sels[1]) {
            AppLogger.d("onSelectionChanged() setSelection selStart=${sels[0]} selEnd=${sels[1]}")
            // This triggers onSelectionChanged again with the corrected ends.
            setSelection(sels[0], sels[1])
        }

        cursorIndex = selStart
    }

    /**
     * afterTextChanged 時の処理。保留中の処理を行った場合は true を返す
     */
    fun handleAfterTextChanged(): Boolean {
        AppLogger.d("★★★★★★★★★★ afterTextChanged")
        // Resyncs the tracker with the final text before any pending delete is applied.
        mentionText.setText(text.toString())

        if (skipNextChange) {
            skipNextChange = false
            status = Status.Normal
            // Status is forced back to Normal because the mention under the cursor is removed as a
            // whole.
            applyMentionSpan()
            return true
        }
        return false
    }

    /**
     * メンションを挿入する
     */
    fun insertMention(mention: Pair<String, String>) {
        // Unlike onMentionSelected, no result is checked here; the returned end, or 0, becomes the
        // cursor.
        val mentionEnd = mentionText.setSingleMention(mention)
        this.status = Status.Normal

        setText(spannable)
        setSelection(mentionEnd.orZero())
    }

    /**
     * The query text that the tracker finds at the cursor, or an empty string when it finds none.
     */
    val searchText: String get() = mentionText.getSearchString2(cursorIndex).orEmpty()

    /** タグ付きテキストを取得 */
    fun getTextWithTag(): String = mentionText.toTaggedText(tagKeyName)
}

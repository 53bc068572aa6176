package layout.bidi

import android.text.Layout
import android.text.TextUtils
import java.text.Bidi

/**
 * Um cache de informações BiDi por parágrafo (texto separado por '\n') para um Layout.
 * Fornece métodos para calcular a posição X de um cursor em um índice de caractere.
 *
 * @param layout O Layout para o qual fornecer informações BiDi.
 */
class BidiLineCache(private val layout: Layout) {
    private val lineEnds: MutableList<Int>
    private val bidiCache: MutableList<Bidi?>
    private val bidiComputed: BooleanArray
    private var charBuffer: CharArray? = null
    private val lineCount: Int

    /**
     * lineEnds holds each paragraph's exclusive end, including its '\n'. "ab\ncd" gives [3, 5],
     * "ab\n" gives [3] and empty text gives [0], so the list is never empty.
     */
    init {
        val ends = mutableListOf<Int>()
        var pos = 0
        do {
            pos = layout.text.indexOf('\n', pos)
            if (pos < 0) {
                pos = layout.text.length
            } else {
                pos++
            }
            ends.add(pos)
        } while (pos < layout.text.length)
        lineEnds = ends
        bidiCache = MutableList(lineEnds.size) { null }
        bidiComputed = BooleanArray(lineEnds.size)
        lineCount = lineEnds.size
    }

    /**
     * Computa a coordenada X do caractere especificado, limitando o índice ao fim da sua linha.
     *
     * @param offset Índice de caractere onde obter X
     * @param primary Se deve usar a posição primária (true) ou secundária (false)
     * @return Coordenada X do caractere
     */
    private fun getCharHorizontal(offset: Int, primary: Boolean): Float {
        val line = layout.getLineForOffset(offset)
        // Offsets past the end of the offset's line are measured at that line's end.
        val pos = offset.coerceAtMost(layout.getLineEnd(line))
        return if (primary) layout.getPrimaryHorizontal(pos) else layout.getSecondaryHorizontal(pos)
    }

    /**
     * Recua sobre os caracteres de espaço em branco no fim de uma região de texto.
     *
     * @param offset Limite de fim da região de texto a escanear
     * @param min Limite de início da região de texto a escanear
     * @return A nova posição de fim da região sem espaço em branco de fim
     */
    private fun skipTrailingWhitespace(offset: Int, min: Int): Int {
        var pos = offset
        // Never scans below min, so it cannot step into the previous line.
        while (pos > min && isWhitespace(layout.text[pos - 1])) {
            pos--
        }
        return pos
    }

    /**
     * Obtém a informação BiDi para um parágrafo numerado.
     *
     * @param line Índice de base 0 do parágrafo
     * @return O objeto BiDi para o parágrafo, ou nulo se o texto não precisar de BiDi ou tiver uma única execução
     */
    public fun getLineBidi(line: Int): Bidi? {
        // A separate flag is needed because null is a valid cached result.
        if (bidiComputed[line]) return bidiCache[line]
        val start = if (line == 0) 0 else lineEnds[line - 1]
        val end = lineEnds[line]
        val len = end - start
        var chars = charBuffer
        if (chars == null || chars.size < len) {
            chars = CharArray(len)
        }
        TextUtils.getChars(layout.text, start, end, chars, 0)
        val bidi = if (Bidi.requiresBidi(chars, 0, len)) {
            val flags = if (isRtlLine(line)) Bidi.DIRECTION_RIGHT_TO_LEFT else Bidi.DIRECTION_LEFT_TO_RIGHT
            // A single run needs no reordering, so it is cached as null, the same as text without
            // bidi.
            Bidi(chars, 0, null, 0, len, flags).takeIf { it.getRunCount() != 1 }
        } else null
        bidiCache[line] = bidi
        bidiComputed[line] = true
        // The scratch buffer is kept only while no Bidi has been built from it. Once a Bidi is
        // built, a fresh array is allocated for later paragraphs.
        charBuffer = if (bidi == null) chars else if (chars === charBuffer) null else charBuffer
        return bidi
    }

    /**
     * Obtém a coordenada X visual para colocar o cursor em um índice de caractere,
     * contabilizando a reordenação BiDi nos limites da linha.
     *
     * @param offset índice de base 0 do deslocamento do cursor
     * @param upstream seleciona a posição primária do caractere e o lado do limite de direção
     * @param respectLineBounds se `false`, retorna diretamente a posição do caractere sem tratar os limites da linha
     * @return a coordenada X fracionária para o deslocamento no layout
     */
    public fun getCursorX(offset: Int, upstream: Boolean, respectLineBounds: Boolean): Float {
        if (!respectLineBounds) return getCharHorizontal(offset, upstream)
        val line = layout.getLineForOffset(offset, true)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        // Only offsets exactly at a line start or end need boundary handling.
        if (offset != lineStart && offset != lineEnd) {
            return getCharHorizontal(offset, upstream)
        }
        if (offset == 0 || offset == layout.text.length) {
            return getCharHorizontal(offset, upstream)
        }
        // respectLineBounds is always true here, so an offset at a paragraph end maps to that
        // paragraph.
        val widthLine = findLineIndex(offset, respectLineBounds)
        var left = isRtlLine(widthLine)
        val visibleEnd = skipTrailingWhitespace(lineEnd, lineStart)
        // With no Bidi, or a single run on the visible part of the line, the cursor snaps to the
        // line's left or right edge. The choice depends on the direction, the upstream flag and
        // which boundary is hit.
        var tempBidi = getLineBidi(widthLine)
        if (tempBidi == null) {
            val anchorRtl = layout.isRtlCharAt(lineStart)
            val touchesPoint = if (upstream || left == anchorRtl) !left else left
            val anchorLeft = if (offset == lineStart) touchesPoint else !touchesPoint
            return if (anchorLeft) layout.getLineLeft(line) else layout.getLineRight(line)
        }
        // createLineBidi takes offsets relative to the paragraph start. Trailing whitespace is
        // left out, so it does not form a run of its own.
        tempBidi = tempBidi.createLineBidi(lineStart - getLineStartOffset(widthLine), visibleEnd - getLineStartOffset(widthLine))
        if (tempBidi.getRunCount() == 1) {
            val anchorRtl = layout.isRtlCharAt(lineStart)
            val touchesPoint = if (upstream || left == anchorRtl) !left else left
            val anchorLeft = if (offset == lineStart) touchesPoint else !touchesPoint
            return if (anchorLeft) layout.getLineLeft(line) else layout.getLineRight(line)
        }
        val runs = Array(tempBidi.getRunCount()) { i ->
            BidiRun(
                tempBidi.getRunStart(i) + lineStart,
                tempBidi.getRunLimit(i) + lineStart,
                tempBidi.getRunLevel(i) % 2 == 1
            )
        }
        // Levels stay in logical order, parallel to runs. reorderVisually then sorts runs left to
        // right, so index 0 is the leftmost run.
        val levels = ByteArray(runs.size) { i -> tempBidi.getRunLevel(i).toByte() }
        Bidi.reorderVisually(levels, 0, runs, 0, runs.size)
        // At a line end, trailing whitespace is skipped so the offset matches the visible end of a
        // run.
        val adjustedOffset = if (offset == lineStart) offset else skipTrailingWhitespace(offset, lineStart)
        if (offset == lineStart) {
            for (i in runs.indices) {
                if (runs[i].getStart() == adjustedOffset) {
                    val run = runs[i]
                    left = if (upstream || left == run.isRtl()) !left else left
                    if (i == 0 && left) return layout.getLineLeft(line)
                    if (i == runs.lastIndex && !left) return layout.getLineRight(line)
                    // Inner runs take their x from the neighbouring run's start. The single-run
                    // case returned earlier, so i - 1 or i + 1 exists here.
                    return if (left) layout.getPrimaryHorizontal(runs[i - 1].getStart()) else layout.getPrimaryHorizontal(runs[i + 1].getStart())
                }
            }
        } else {
            for (i in runs.indices) {
                if (runs[i].getEnd() == adjustedOffset) {
                    val run = runs[i]
                    left = if (!upstream && left != run.isRtl()) !left else left
                    if (i == 0 && left) return layout.getLineLeft(line)
                    if (i == runs.lastIndex && !left) return layout.getLineRight(line)
                    // Inner runs take their x from the neighbouring run's end.
                    return if (left) layout.getPrimaryHorizontal(runs[i - 1].getEnd()) else layout.getPrimaryHorizontal(runs[i + 1].getEnd())
                }
            }
        }
        // Nenhuma execução encontrada no limite pedido
        throw ArrayIndexOutOfBoundsException(-1)
    }

    /**
     * Obtém o fim de uma linha sem o espaço em branco final.
     *
     * @param line Índice de base 0 da linha
     * @return Deslocamento logo após o último caractere da linha que não é espaço em branco
     */
    public fun getLineVisibleEnd(line: Int): Int {
        return skipTrailingWhitespace(layout.getLineEnd(line), layout.getLineStart(line))
    }

    /**
     * Índice do parágrafo que contém o deslocamento; com [upstream], um deslocamento
     * exatamente no fim de um parágrafo pertence a esse parágrafo.
     */
    fun findLineIndex(offset: Int, upstream: Boolean): Int {
        // Example with ends [3, 5]: offset 4 gives 1 and offset 3 gives 1. With upstream, offset 3
        // gives 0. Without upstream, offset 5 gives 2, which equals lineEnds.size.
        var line = lineEnds.binarySearch(offset)
        line = if (line < 0) -(line + 1) else line + 1
        if (upstream && line > 0 && offset == lineEnds[line - 1]) line--
        return line
    }

    /** Deslocamento do primeiro caractere do parágrafo. */
    fun getLineStartOffset(line: Int): Int {
        return if (line == 0) 0 else lineEnds[line - 1]
    }

    /**
     * Se um caractere é espaço em branco ou não.
     *
     * @param ch Um caractere Unicode para testar
     * @return true para caracteres delimitadores, false para caracteres significativos
     */
    fun isWhitespace(ch: Char): Boolean {
        // Tab is not counted. The U+2000..U+200A range counts except U+2007.
        return ch == ' ' || ch == '\n' || ch == '\u1680' || ch in '\u2000'..'\u200a' && ch != '\u2007' || ch == '\u205f' || ch == '\u3000'
    }

    /** Se o parágrafo tem direção da direita para a esquerda. */
    fun isRtlLine(line: Int): Boolean {
        // Reads the direction from the layout line holding the paragraph's first character.
        val paragraph = layout.getLineForOffset(getLineStartOffset(line))
        return layout.getParagraphDirection(paragraph) == Layout.DIR_RIGHT_TO_LEFT
    }

    /**
     * Um trecho contíguo de uma linha com uma única direção, com os índices de início
     * e fim no texto do layout.
     */
    class BidiRun(private val start: Int, private val end: Int, private val isRtl: Boolean) {
        fun isRtl(): Boolean {
            return isRtl
        }

        fun getEnd(): Int {
            return end
        }

        fun getStart(): Int {
            return start
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BidiRun) return false
            if (start != other.start) return false
            if (end != other.end) return false
            if (isRtl != other.isRtl) return false
            return true
        }

        override fun hashCode(): Int {
            var result = start.hashCode()
            result = 31 * result + end.hashCode()
            result = 31 * result + isRtl.hashCode()
            return result
        }

        override fun toString(): String {
            return "BidiRun(start=$start, end=$end, isRtl=$isRtl)"
        }
    }
}

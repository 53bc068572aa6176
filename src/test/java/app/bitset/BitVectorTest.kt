/*
 * Checks that BitVector appends a multi-bit value most significant bit first across a word
 * boundary, and that it rejects a count of 33.
 */
package app.bitset

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BitVectorTest {
    @Test
    fun appendsBitsMostSignificantFirstAcrossWords() {
        val bits = BitVector()
        repeat(31) { bits.appendBit(false) }
        // 5 is 101 in binary, so after 31 false bits its three bits land at indexes 31, 32 and 33,
        // straddling index 32.
        bits.appendBits(5, 3)
        assertEquals(listOf(true, false, true), (31..33).map { bits.getBit(it) })
        assertThrows(IllegalArgumentException::class.java) { bits.appendBits(1, 33) }
    }
}

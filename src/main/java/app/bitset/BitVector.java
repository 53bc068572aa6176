/*
 * Stores a growable sequence of bits packed into an int array, where bit i sits in word i/32 at
 * position i%32. The size grows only by appending one bit, the low bits of an int, or another
 * vector. writeBytes reads bits back out with the first bit as the most significant bit of each
 * byte.
 */
package app.bitset;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    private int bitCount;
    private int[] words;

    public BitVector() {
        this.bitCount = 0;
        this.words = new int[1];
    }

    BitVector(int[] words, int bitCount) {
        this.words = words;
        this.bitCount = bitCount;
    }

    private void ensureCapacity(int numBits) {
        // words.length << 5 is the capacity in bits; one word holds 32 bits, so appending the 33rd
        // bit grows the array to (33+31)/32 = 2 words.
        if (numBits > this.words.length << 5) {
            int[] newWords = newWordArray(numBits);
            int[] iArr = this.words;
            System.arraycopy(iArr, 0, newWords, 0, iArr.length);
            this.words = newWords;
        }
    }

    private static int[] newWordArray(int size) {
        return new int[(size + 31) / 32];
    }

    public void appendBit(boolean bit) {
        ensureCapacity(this.bitCount + 1);
        if (bit) {
            int[] iArr = this.words;
            int i = this.bitCount;
            int i2 = i / 32;
            // Only true bits are written; a false bit relies on that position already being zero.
            iArr[i2] = (1 << (i & 31)) | iArr[i2];
        }
        this.bitCount++;
    }

    public void appendAll(BitVector other) {
        int otherCount = other.bitCount;
        ensureCapacity(this.bitCount + otherCount);
        for (int i = 0; i < otherCount; i++) {
            appendBit(other.getBit(i));
        }
    }

    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.bitCount + numBits);
        // Appends from the most significant of the low numBits bits downward; for value 5 and
        // numBits 3, shifts of 2, 1 and 0 give bits 1, 0, 1.
        for (int shift = numBits; shift > 0; shift--) {
            appendBit(((value >> (shift + -1)) & 1) == 1);
        }
    }

    @Override
    public BitVector clone() {
        return new BitVector(this.words.clone(), this.bitCount);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (!(other instanceof BitVector)) {
            return false;
        }
        BitVector otherVector = (BitVector) other;
        return this.bitCount == otherVector.bitCount && Arrays.equals(this.words, otherVector.words);
    }

    public boolean getBit(int index) {
        return (this.words[index / 32] & (1 << (index & 31))) != 0;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return (this.bitCount * 31) + Arrays.hashCode(this.words);
    }

    public int size() {
        return this.bitCount;
    }

    public int byteLength() {
        // Rounds up to whole bytes; 9 bits need (9+7)/8 = 2 bytes.
        return (this.bitCount + 7) / 8;
    }

    public void writeBytes(int offset, byte[] dst, int start, int numBytes) {
        for (int i = 0; i < numBytes; i++) {
            int value = 0;
            for (int j = 0; j < 8; j++) {
                if (getBit(offset)) {
                    // The first bit read becomes bit 7 of the byte, so bits 1,0,1,1,0,0,0,0
                    // starting at offset produce 0xB0.
                    value |= 1 << (7 - j);
                }
                offset++;
            }
            dst[start + i] = (byte) value;
        }
    }

    public void xor(BitVector other) {
        // Sizes must match before the loop XORs word by word over this vector's array.
        if (this.bitCount != other.bitCount) {
            throw new IllegalArgumentException("Sizes don't match");
        }
        for (int i = 0; i < this.words.length; i++) {
            int[] iArr = this.words;
            iArr[i] = iArr[i] ^ other.words[i];
        }
    }

    @Override
    public String toString() {
        int displayBits = this.bitCount;
        StringBuilder result = new StringBuilder(displayBits + (displayBits / 8) + 1);
        for (int i = 0; i < this.bitCount; i++) {
            // A space comes before every group of eight, so 10 bits print as a space, eight
            // symbols, a space and two symbols.
            if ((i & 7) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }
}

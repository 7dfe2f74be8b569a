/*
 * Decrypts a stream in fixed blocks of four to eight bytes: fillBuffer reads a whole block from
 * the buffered source, advanceKeystream XORs it with one word of a four-slot keystream, and read,
 * skip and available serve bytes from that block until it is used up. It reads one byte ahead so
 * it knows when a block is the last one and can drop the padding count kept in that block's final
 * byte. All progress lives in pos, limit, the block and the two state arrays.
 */
package com.ironsource.adqualitysdk.sdk.cache;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptingInputStream extends FilterInputStream {
    private byte[] block;
    private int blockCounter;
    private final int blockSize;
    /**
     * Slot of stateA whose bits mask the current block; it cycles through 0 to 3.
     */
    private short index;
    private int limit;
    /**
     * Byte read ahead of the current block; Integer.MAX_VALUE means nothing has been read yet, and
     * a negative value means the source has ended.
     */
    private int peekedByte;
    private int pos;
    private final int resetInterval;
    private final int rotateLimit;
    private long[] stateA;
    private long[] stateB;

    public DecryptingInputStream(InputStream in, int keyA, int keyB, short sizeParam, int loopParam, int seedMask) throws IOException {
        this(in, keyA, keyB, sizeParam, loopParam, seedMask, (byte) 0);
    }

    /**
     * Loads and decrypts a block only when pos has reached blockSize, then returns limit, the
     * count of plain bytes in it. A source that is empty, or whose length is not a multiple of
     * blockSize, raises IllegalStateException.
     */
    private int fillBuffer() throws IOException {
        if (this.peekedByte == Integer.MAX_VALUE) {
            this.peekedByte = this.in.read();
        }
        if (this.pos == this.blockSize) {
            byte[] buf = this.block;
            int first = this.peekedByte;
            buf[0] = (byte) first;
            if (first < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            // The first byte came from peekedByte, so filling starts at offset 1; a read returning
            // zero or less ends the loop early.
            int len = 1;
            while (true) {
                int result = this.in.read(this.block, len, this.blockSize - len);
                if (result <= 0) {
                    break;
                }
                len += result;
                if (len >= this.blockSize) {
                    break;
                }
            }
            if (len < this.blockSize) {
                throw new IllegalStateException("unexpected block size");
            }
            int interval = this.resetInterval;
            // The constructor sets both values to 100, so this branch runs and every block is
            // decrypted; the other branch skips decryption once blockCounter passes resetInterval
            // and wraps the counter to 1 after rotateLimit.
            if (interval == this.rotateLimit) {
                advanceKeystream();
            } else {
                if (this.blockCounter <= interval) {
                    advanceKeystream();
                }
                int counter = this.blockCounter;
                if (counter < this.rotateLimit) {
                    this.blockCounter = counter + 1;
                } else {
                    this.blockCounter = 1;
                }
            }
            // Reading one byte ahead shows whether the block just loaded is the last one.
            this.peekedByte = this.in.read();
            int count = this.blockSize;
            this.pos = 0;
            if (this.peekedByte < 0) {
                // the last byte of the final block holds the padding length
                byte[] last = this.block;
                // Example: blockSize 8 and a final byte of 3 give limit 5, so only five bytes are
                // served.
                count -= last[count - 1] & 255;
            }
            this.limit = count;
        }
        return this.limit;
    }

    /**
     * Writes new values into slot (index+3)%4 of both arrays from stateA[index] and
     * stateB[(index+2)%4], XORs byte i of the block with bits 8i to 8i+7 of stateA[index], then
     * moves index on. For example, index 0 updates slot 3, masks with slot 0 and leaves index at
     * 1. The indexing needs both derived arrays to hold at least four values.
     */
    private void advanceKeystream() {
        long feedbackA = this.stateA[this.index % 4];
        long feedbackB = this.stateB[(this.index + 2) % 4];
        long stateval = ((2147483085 * feedbackA) + feedbackB) % 2147483647L;
        short index = (short) ((this.index + 3) % 4);
        this.stateB[index] = ((2147483085 * this.stateA[index]) + feedbackB) / 2147483647L;
        this.stateA[index] = stateval;
        for (int i = 0; i < this.blockSize; i++) {
            // Sign extension of the byte has no effect, since the cast back to byte keeps only the
            // low eight bits.
            long ciphertext = this.block[i];
            byte[] buf = this.block;
            buf[i] = (byte) (((this.stateA[this.index] >> (i << 3)) & 255) ^ ciphertext);
        }
        this.index = (short) ((this.index + 1) % 4);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        fillBuffer();
        return this.limit - this.pos;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final boolean markSupported() {
        return false;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        fillBuffer();
        int p = this.pos;
        if (p >= this.limit) {
            return -1;
        }
        byte[] buf = this.block;
        this.pos = p + 1;
        return buf[p] & 255;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long n) throws IOException {
        long count = 0;
        while (count < n && read() != -1) {
            count++;
        }
        return count;
    }

    private DecryptingInputStream(InputStream in, int keyA, int keyB, short sizeParam, int loopParam, int seedMask, byte b) throws IOException {
        super(new BufferedInputStream(in, 4096));
        // Clamped to 4 through 8: 2 becomes 4 and 16 becomes 8, and eight bytes is all one 64-bit
        // keystream word can mask.
        this.blockSize = Math.min(Math.max(sizeParam, 4), 8);
        this.block = new byte[this.blockSize];
        this.stateA = new long[4];
        this.stateB = new long[4];
        // pos equal to blockSize makes the first read load a block.
        this.pos = this.blockSize;
        this.limit = this.blockSize;
        this.blockCounter = 1;
        this.peekedByte = Integer.MAX_VALUE;
        this.stateA = KeySchedule.derive(keyA ^ seedMask, this.blockSize ^ seedMask);
        this.stateB = KeySchedule.derive(keyB ^ seedMask, loopParam ^ seedMask);
        this.resetInterval = 100;
        this.rotateLimit = 100;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] cbuf, int off, int len) throws IOException {
        // Copies one byte at a time and returns -1 only when nothing was copied; len 0 returns 0
        // without touching the source.
        int end = off + len;
        for (int i = off; i < end; i++) {
            fillBuffer();
            int p = this.pos;
            if (p < this.limit) {
                byte[] buf = this.block;
                this.pos = p + 1;
                cbuf[i] = buf[p];
            } else if (i == off) {
                return -1;
            } else {
                // len - (end - i) equals i - off, the bytes copied so far; asking for 10 with 6
                // left returns 6.
                return len - (end - i);
            }
        }
        return len;
    }
}

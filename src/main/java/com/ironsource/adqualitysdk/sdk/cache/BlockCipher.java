/*
 * Holds round, key-size and block-size settings next to two static helpers: one mixes a word
 * through the shared encryption tables, and one reverses an int array.
 */
package com.ironsource.adqualitysdk.sdk.cache;

public final class BlockCipher {
    public int rounds;
    public int keySize;
    public int blockSize;

    // Mixes the four bytes of the word through the four substitution tables.
    public static int substituteWord(int word) {
        CryptoTables.EncryptTables encryptTables = CryptoTables.encryptTables;
        int substitutedWord = encryptTables.tables[0][(word >>> 24) & 0xFF];
        // The four lookups combine as ((t0 + t1) XOR t2) + t3, and int addition wraps modulo 2^32.
        return ((substitutedWord + encryptTables.tables[1][(word >>> 16) & 0xFF]) ^ encryptTables.tables[2][(word >>> 8) & 0xFF]) + encryptTables.tables[3][word & 0xFF];
    }

    /**
     * Reverses in place. With an odd length the middle element stays put, and an empty array is
     * left unchanged.
     */
    public static void reverseInts(int[] data) {
        for (int index = 0; index < data.length / 2; index++) {
            int temporary = data[index];
            data[index] = data[data.length - index - 1];
            data[data.length - index - 1] = temporary;
        }
    }

}

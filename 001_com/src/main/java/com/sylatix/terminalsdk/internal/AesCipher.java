/*
 * Builds AES lookup tables once in the static initializer, then uses them to expand a 16-byte key
 * into round-key words and to derive decryption round keys from that expansion. The static block
 * has to finish before any key method runs: expandKey reads sbox and roundConstants, and
 * invertKeySchedule reads sbox and the four tables. makeDecryptKeys chains the two key methods.
 * expandKey yields words in encryption order, and invertKeySchedule reverses their round order and
 * transforms the inner rounds.
 */
package com.sylatix.terminalsdk.internal;

/**
 * AES cipher implementation class
 */
public class AesCipher {
    static final byte[] sbox = new byte[256];
    static final byte[] invSbox = new byte[256];
    /**
     * For a byte i, encTable0 at index sbox[i] packs i times 14, 9, 13 and 11 in GF(2^8), high
     * byte first. encTable1 to encTable3 hold that word rotated right by 8, 16 and 24 bits, so
     * four lookups produce one inverse-MixColumns column.
     */
    static final int[] encTable0 = new int[256];
    static final int[] encTable1 = new int[256];
    static final int[] encTable2 = new int[256];
    static final int[] encTable3 = new int[256];
    static final int[] roundConstants = new int[10];
    /**
     * 283 is 0x11B, the AES reduction polynomial; XORing it into a product that reached 256 clears
     * bit 8 and reduces modulo it.
     */
    private static final int irreduciblePoly = 283;

    static {
        initSbox();
        for (int i = 0; i < 256; i++) {
            int x = sbox[i] & 0xFF;
            // sbox is a permutation, so storing i at sbox[i] makes invSbox its exact inverse.
            invSbox[x] = ((byte) i);
            // xtime2, xtime3 and xtime4 hold i times 2, 4 and 8. That makes xtime9 = 9i and
            // xtime14 = 14i, and the packed word also uses 9i^4i = 13i and 9i^2i = 11i.
            int xtime2 = i << 1;
            if (xtime2 >= 256) xtime2 ^= 283;
            int xtime3 = xtime2 << 1;
            if (xtime3 >= 256) xtime3 ^= 283;
            int xtime4 = xtime3 << 1;
            if (xtime4 >= 256) xtime4 ^= 283;
            int xtime9 = xtime4 ^ i;
            int xtime14 = xtime2 ^ (xtime3 ^ xtime4);

            encTable0[x] = (xtime14 << 24 | xtime9 << 16 | (xtime9 ^ xtime3) << 8 | xtime9 ^ xtime2);
            encTable1[x] = (encTable0[x] >>> 8 | encTable0[x] << 24);
            encTable2[x] = (encTable0[x] >>> 16 | encTable0[x] << 16);
            encTable3[x] = (encTable0[x] >>> 24 | encTable0[x] << 8);
        }
        initRoundConstants(irreduciblePoly);
    }

    private static void initRoundConstants(int poly) {
        // 16777216 is 0x01000000, the first round constant in the top byte. Each later constant is
        // doubled and reduced, giving 0x02 up to 0x80, then 0x1B and 0x36.
        roundConstants[0] = 16777216;
        int c = 1;
        for (int i = 1; i < 10; i++) {
            c <<= 1;
            if (c >= 256) c ^= poly;
            roundConstants[i] = (c << 24);
        }
    }

    private static void initSbox() {
        byte p = 1;
        byte q = 1;
        do {
            // p steps through every nonzero field element by multiplying by 3 (p ^ 2p, reduced by
            // 0x1B on overflow). q is multiplied by the inverse of 3 at the same time, so q stays
            // the multiplicative inverse of p. The loop ends after 255 steps, when p returns to 1.
            p = (byte) (p ^ (p << 1) ^ ((p & 0x80) != 0 ? 27 : 0));
            q = (byte) (q ^ (q << 1));
            q = (byte) (q ^ (q << 2));
            q = (byte) (q ^ (q << 4));
            q = (byte) (q ^ ((q & 0x80) != 0 ? 9 : 0));
            // The affine step XORs 0x63 with q and four left rotations of q; the byte cast drops
            // the bits that rotateLeft leaves above bit 7.
            sbox[p & 0xFF] = ((byte) (0x63 ^ q ^ rotateLeft(q, 1) ^ rotateLeft(q, 2) ^ rotateLeft(q, 3) ^ rotateLeft(
                q, 4)));
        } while (p != 1);
        // Zero has no inverse and p never reaches it, so its entry is set directly to 0x63.
        sbox[0] = 99;
    }

    private static int rotateLeft(byte b, int num) {
        int i = b & 0xFF;
        // The result can carry bits above the low byte (0x81 rotated by 1 gives 0x103), so callers
        // must truncate it to a byte.
        return i >> (8 - num) | i << num;
    }

    /**
     * Returns four empty byte rows.
     */
    public static byte[][] newByteRows(int value) {
        // Every row is zero-length whatever value is passed.
        byte[][] bytes = new byte[4][];
        for (int i = 0; i < 4; i++) {
            value >>>= (i << 3);
            bytes[i] = new byte[0];
        }
        return bytes;
    }

    /*
     * Builds the decryption round keys from the expanded encryption key.
     */
    private static int[] invertKeySchedule(byte[] key, int[] inputKey, int numRounds) throws IllegalArgumentException {
        if (key.length != 16) throw new IllegalArgumentException();
        int sourceIndex = 0;
        int rkRow = numRounds;
        // Trace for numRounds = 10: words 40..43 of the expansion go to slots 0..3. Nine loop
        // passes fill slots 4..39 from words 36 down to 4, and words 0..3 fill slots 40..43.
        int[] decryptKey = new int[(numRounds + 1) * 4];

        decryptKey[sourceIndex] = inputKey[(sourceIndex + rkRow * 4)];
        decryptKey[(sourceIndex + 1)] = inputKey[(sourceIndex + rkRow * 4 + 1)];
        decryptKey[(sourceIndex + 2)] = inputKey[(sourceIndex + rkRow * 4 + 2)];
        decryptKey[(sourceIndex + 3)] = inputKey[(sourceIndex + rkRow * 4 + 3)];

        int index = sourceIndex + rkRow * 4 - 4;
        rkRow--;
        while (rkRow > 0) {
            int jj = inputKey[index];
            // Indexing the table through sbox gets back the entry built for byte b itself, so
            // XORing the four lookups applies inverse MixColumns to the word. The unsigned shift
            // by 24 already yields 0..255 and needs no mask.
            decryptKey[(sourceIndex + 4)] = (encTable0[(sbox[(jj >>> 24)] & 0xFF)] ^ encTable1[(sbox[(jj >>> 16 & 0xFF)] & 0xFF)] ^ encTable2[(sbox[(jj >>> 8 & 0xFF)] & 0xFF)] ^ encTable3[(sbox[(jj & 0xFF)] & 0xFF)]);

            int kk = inputKey[(index + 1)];
            decryptKey[(sourceIndex + 5)] = (encTable0[(sbox[(kk >>> 24)] & 0xFF)] ^ encTable1[(sbox[(kk >>> 16 & 0xFF)] & 0xFF)] ^ encTable2[(sbox[(kk >>> 8 & 0xFF)] & 0xFF)] ^ encTable3[(sbox[(kk & 0xFF)] & 0xFF)]);

            int ll = inputKey[(index + 2)];
            decryptKey[(sourceIndex + 6)] = (encTable0[(sbox[(ll >>> 24)] & 0xFF)] ^ encTable1[(sbox[(ll >>> 16 & 0xFF)] & 0xFF)] ^ encTable2[(sbox[(ll >>> 8 & 0xFF)] & 0xFF)] ^ encTable3[(sbox[(ll & 0xFF)] & 0xFF)]);

            int mm = inputKey[(index + 3)];
            decryptKey[(sourceIndex + 7)] = (encTable0[(sbox[(mm >>> 24)] & 0xFF)] ^ encTable1[(sbox[(mm >>> 16 & 0xFF)] & 0xFF)] ^ encTable2[(sbox[(mm >>> 8 & 0xFF)] & 0xFF)] ^ encTable3[(sbox[(mm & 0xFF)] & 0xFF)]);

            sourceIndex += 4;
            index -= 4;
            rkRow--;
        }

        // The original key words, the first four of the expansion, go last and unchanged.
        decryptKey[(sourceIndex + 4)] = inputKey[index];
        decryptKey[(sourceIndex + 4 + 1)] = inputKey[(index + 1)];
        decryptKey[(sourceIndex + 4 + 2)] = inputKey[(index + 2)];
        decryptKey[(sourceIndex + 4 + 3)] = inputKey[(index + 3)];

        return decryptKey;
    }

    static int[] makeDecryptKeys(byte[] key, int numRounds) throws IllegalArgumentException {
        // Both steps reject a key that is not 16 bytes with IllegalArgumentException.
        int[] encryptKeys = expandKey(key, numRounds);
        int[] decryptKeys = invertKeySchedule(key, encryptKeys, numRounds);
        return decryptKeys;
    }

    static int[] expandKey(byte[] key, int numRounds) throws IllegalArgumentException {
        if (key.length != 16) throw new IllegalArgumentException();

        // There are four words per round key plus the initial one. numRounds can be at most 10,
        // because each later group of four words uses one of the ten round constants.
        int[] expandedKey = new int[4 * (numRounds + 1)];
        for (int i = 0, index = 0; i < 4; i++) {
            // The unmasked first byte is sign-extended, but the shift by 24 leaves only its own 8
            // bits in the word.
            expandedKey[i] = (key[(index++)] << 24);
            expandedKey[i] |= (key[(index++)] & 0xFF) << 16;
            expandedKey[i] |= (key[(index++)] & 0xFF) << 8;
            expandedKey[i] |= key[(index++)] & 0xFF;
        }
        for (int i = 4, rcOff = 0, remainingWords = 0; i < 4 * (numRounds + 1); i++)
        {
            int temp = expandedKey[(i - 1)];
            // remainingWords counts down from 4, so only words 4, 8, 12 and so on get RotWord,
            // SubWord and a round constant.
            if (remainingWords == 0)
            {
                remainingWords = 4;
                // RotWord and SubWord happen in one step, so word AA BB CC DD becomes S(BB) S(CC)
                // S(DD) S(AA).
                temp = sbox[(temp >>> 16 & 0xFF)] << 24 | (sbox[(temp >>> 8 & 0xFF)] & 0xFF) << 16 | (sbox[(temp & 0xFF)] & 0xFF) << 8 | sbox[(temp >>> 24)] & 0xFF;

                temp ^= roundConstants[(rcOff++)];
            }
            expandedKey[i] = (temp ^ expandedKey[(i - 4)]);
            remainingWords--;
        }
        return expandedKey;
    }
}

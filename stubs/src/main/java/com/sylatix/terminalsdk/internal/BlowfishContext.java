package com.sylatix.terminalsdk.internal;

import java.math.BigInteger;

/**
 * Stands in for the terminal SDK's Blowfish key state (BlowfishContext), not shipped with the program: the P-array and
 * the four S-boxes that {@link BlowfishCipher#processBlock} works with. They start as Blowfish's hexadecimal digits of pi
 * (computed here) and, when keyed, go through the Blowfish key schedule. Key entries are key bytes; with bigEndian the
 * first byte of each group of four is the high byte of the word.
 */
public final class BlowfishContext {
    /** The unkeyed tables (16 rounds), used by {@link BlowfishHelper}. */
    public static final BlowfishContext defaultContext = new BlowfishContext(new int[0], 16, false, true);

    private static int[] piWords;

    public final int[] pArray;
    public final int[][] sBoxes = new int[4][256];

    public BlowfishContext(int[] key, int rounds, boolean keyed, boolean bigEndian) {
        int[] pi = piWords();
        pArray = new int[rounds + 2];
        System.arraycopy(pi, 0, pArray, 0, pArray.length);
        for (int box = 0; box < 4; box++) {
            System.arraycopy(pi, 18 + box * 256, sBoxes[box], 0, 256);
        }
        if (!keyed) {
            return;
        }
        int next = 0;
        for (int i = 0; i < pArray.length; i++) {
            int word = 0;
            for (int k = 0; k < 4; k++) {
                int b = key[next] & 0xFF;
                word = bigEndian ? (word << 8) | b : (word >>> 8) | (b << 24);
                next = (next + 1) % key.length;
            }
            pArray[i] ^= word;
        }
        int[] block = new int[2];
        for (int i = 0; i < pArray.length; i += 2) {
            BlowfishCipher.processBlock(block[0], block[1], true, rounds, pArray, sBoxes, block);
            pArray[i] = block[0];
            pArray[i + 1] = block[1];
        }
        for (int[] box : sBoxes) {
            for (int i = 0; i < 256; i += 2) {
                BlowfishCipher.processBlock(block[0], block[1], true, rounds, pArray, sBoxes, block);
                box[i] = block[0];
                box[i + 1] = block[1];
            }
        }
    }

    /** The first 18 + 4 * 256 32-bit words of the fraction of pi (Machin's formula in fixed point). */
    private static synchronized int[] piWords() {
        if (piWords == null) {
            int count = 18 + 4 * 256;
            int bits = count * 32 + 64;
            BigInteger pi = atanInverse(5, bits).shiftLeft(4).subtract(atanInverse(239, bits).shiftLeft(2));
            BigInteger fraction = pi.subtract(BigInteger.valueOf(3).shiftLeft(bits));
            int[] words = new int[count];
            for (int i = 0; i < count; i++) {
                words[i] = fraction.shiftRight(bits - 32 * (i + 1)).intValue();
            }
            piWords = words;
        }
        return piWords;
    }

    /** atan(1/x) scaled by 2^bits. */
    private static BigInteger atanInverse(int x, int bits) {
        BigInteger x2 = BigInteger.valueOf((long) x * x);
        BigInteger power = BigInteger.ONE.shiftLeft(bits).divide(BigInteger.valueOf(x));
        BigInteger sum = power;
        for (int n = 3, sign = -1; power.signum() != 0; n += 2, sign = -sign) {
            power = power.divide(x2);
            BigInteger term = power.divide(BigInteger.valueOf(n));
            sum = sign < 0 ? sum.subtract(term) : sum.add(term);
        }
        return sum;
    }
}

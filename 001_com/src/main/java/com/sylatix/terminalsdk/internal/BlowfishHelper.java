/*
 * Applies the Blowfish block function to a block given as four 16-bit chars. It uses the S-boxes
 * of BlowfishContext.defaultContext, a caller-given subkey array of at least 18 entries, and a
 * fixed 16 rounds.
 */
package com.sylatix.terminalsdk.internal;

/**
 * Blowfish cipher helper adapter class.
 */

public class BlowfishHelper {
    public static int blowfishF(int inVal) {
        BlowfishContext context = BlowfishContext.defaultContext;
        int a = context.sBoxes[0][(inVal >>> 24)];
        int b = context.sBoxes[1][((inVal >>> 16) & 0xFF)];
        int c = context.sBoxes[2][((inVal >>> 8) & 0xFF)];
        int d = context.sBoxes[3][(inVal & 0xFF)];
        return (a + b ^ c) + d;
    }

    public static void reverseArray(int[] provided) {
        for (int i = 0; i < provided.length / 2; i++) {
            int tmp = provided[i];
            provided[i] = provided[(provided.length - i - 1)];
            provided[(provided.length - i - 1)] = tmp;
        }
    }

    /**
     * Processes the four 16-bit halves in data in place and returns the two
     * result words.
     */
    public static int[] processBlock(char[] data, int[] parray, boolean encryption) {
        // Chars are unsigned, so each pair joins without sign extension: {0x1234, 0xABCD} gives
        // 0x1234ABCD.
        int a = (data[0] << 16) + data[1];
        int b = (data[2] << 16) + data[3];

        // For decryption parray is reversed in place and restored after the rounds, so the
        // caller's array ends unchanged.
        if (!encryption) {
            //reverse
            reverseArray(parray);
        }

        int c;
        for (int i = 0; i < 16; i++) {
            c = a ^ parray[i];

            a = b ^ blowfishF(c);

            b = c;

        }

        a ^= parray[16];
        b ^= parray[17];


        // The halves are swapped on output: data receives b then a, in the same order as the
        // returned array.
        data[0] = (char) (b >>> 16);
        data[1] = (char) (b >>> 0);
        data[2] = (char) (a >>> 16);
        data[3] = (char) (a >>> 0);
        if (!encryption) {
            //reverse
            reverseArray(parray);
        }

        return new int[]{b, a};
    }
}

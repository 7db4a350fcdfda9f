/*
 * Runs the Blowfish Feistel network on one 64-bit block given as two words, with subkeys and
 * S-boxes supplied by the caller. Decryption runs the same loop with the subkey array reversed.
 */
package com.sylatix.terminalsdk.internal;

/**
 * Blowfish cipher implementation class.
 */

public class BlowfishCipher {
	private static int feistelF(int value, int[][] blowfishSboxTable) {
		int a = blowfishSboxTable[0][value >>> 24];
		int b = blowfishSboxTable[1][((value >>> 16) & 0xFF)];
		int c = blowfishSboxTable[2][((value >>> 8) & 0xFF)];
		int d = blowfishSboxTable[3][(value & 0xFF)];
		// Operator precedence makes this ((a + b) ^ c) + d, with int overflow wrapping modulo
		// 2^32.
		return (a + b ^ c) + d;
	}

	private static void reverseInPlace(int[] array) {
		for (int i = 0; i < array.length / 2; i++) {
			int tmp = array[i];
			array[i] = array[(array.length - i - 1)];
			array[(array.length - i - 1)] = tmp;
		}
	}

	public static void processBlock(int word1, int word2, boolean forEncryption,
			int rounds, int[] pArray, int[][] sBoxes, int[] result) {
		if (!forEncryption) {
			// pArray is reversed in place for decryption and reversed back before returning, so
			// the caller's array ends unchanged.
			reverseInPlace(pArray);
		}
		int temp;
		for (int i = 0; i < rounds; i++) {
			temp = word1 ^ pArray[i];

			word1 = word2 ^ feistelF(temp, sBoxes);

			word2 = temp;
		}
		// The last two entries are used whatever rounds is.
		word1 ^= pArray[(pArray.length - 2)];
		word2 ^= pArray[(pArray.length - 1)];

		if (!forEncryption) {
			reverseInPlace(pArray);
		}
		// The words are swapped on output, undoing the swap of the last round.
		result[0] = word2;
		result[1] = word1;
	}

}

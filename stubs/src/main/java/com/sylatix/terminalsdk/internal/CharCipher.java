package com.sylatix.terminalsdk.internal;

/**
 * Stands in for the terminal SDK's obfuscated character cipher (CharCipher). Its routine and tables are not part of the
 * program: the only strings it was given are the blanked ones, so it refuses every input.
 */
public final class CharCipher {
    private CharCipher() {
    }

    public static char[] apply(long seed, char[] chars) {
        throw new IllegalStateException("obfuscator string cipher is not part of the program");
    }
}

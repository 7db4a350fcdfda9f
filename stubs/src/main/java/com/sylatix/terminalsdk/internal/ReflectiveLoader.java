package com.sylatix.terminalsdk.internal;

/**
 * Stands in for the terminal SDK's obfuscated class loader (ReflectiveLoader). A class is named by a (length, offset, key)
 * entry of the obfuscator's class-name table, which is not part of the program, so loading one fails.
 */
public final class ReflectiveLoader {
    private ReflectiveLoader() {
    }

    public static Object loadClass(int length, int offset, char key) {
        throw new IllegalStateException("obfuscator class table entry " + length + "/" + offset + "/" + (int) key + " is not part of the program");
    }
}

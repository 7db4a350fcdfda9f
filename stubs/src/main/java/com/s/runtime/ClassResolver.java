package com.s.runtime;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the obfuscator's runtime class resolver that shipped beside Stripe's reader SDK (com.s.runtime.ClassResolver).
 * The callers keep the helper methods they find in the caches; a class is named by a (key, offset, length) entry of the
 * obfuscator's class-name table, which is not part of the program, so resolving one fails.
 */
public final class ClassResolver {
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    private ClassResolver() {
    }

    public static Object resolve(char key, int offset, int length) {
        throw new IllegalStateException("obfuscator class table entry " + (int) key + "/" + offset + "/" + length + " is not part of the program");
    }
}

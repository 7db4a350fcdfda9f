package com.guard.reflect;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the app protector's reflection cache (com.guard.reflect.ReflectionCache) used by the terminal SDK's
 * obfuscated helpers. Found helper methods are kept in {@link #methods}; a class is named by a (seed, offset, length)
 * entry of the protector's class-name table, which is not part of the program, so loading one fails.
 */
public final class ReflectionCache {
    public static final Map<Integer, Object> methods = new HashMap<>();

    private ReflectionCache() {
    }

    public static Object loadClass(char seed, int offset, int length) {
        throw new IllegalStateException("protector class table entry " + (int) seed + "/" + offset + "/" + length + " is not part of the program");
    }
}

/*
 * Null, empty and whitespace-only strings all count as empty, e.g. "  ".
 */
package com.garrotra.epos_2021.comman;

public class Validators {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}

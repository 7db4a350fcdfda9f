package com.s.m;

/** Stands in for a working-state holder of the obfuscator's string decoder (not shipped with the program). */
public final class CharCipherState {
    public int index;
}

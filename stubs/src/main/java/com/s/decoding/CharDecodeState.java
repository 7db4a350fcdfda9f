package com.s.decoding;

/** Stands in for a working-state holder of the obfuscator's string decoder (not shipped with the program). */
public final class CharDecodeState {
    public int length;
    public int position;
}

package com.guard.cipher;

/** Stands in for a working-state holder of the obfuscator's string decoder (not shipped with the program). */
public final class CipherState {
    public int pos;
    public char ch1;
    public char ch2;
    public int row1;
    public int row2;
    public int col1;
    public int col2;
}

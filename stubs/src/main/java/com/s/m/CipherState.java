package com.s.m;

/** Stands in for a working-state holder of the obfuscator's string decoder (not shipped with the program). */
public final class CipherState {
    public int index;
    public char first;
    public char second;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
    public int row1;
    public int row2;
    public int col1;
    public int col2;
}

package com.garrotra.epos_2021.comman.printer;

/** ESC/POS commands sent as they are. */
public class ByteCommand {
    // ESC @: initialise the printer
    public static final byte[] ESC_Init = new byte[]{0x1B, 0x40};
}

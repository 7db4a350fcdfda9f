package com.garrotra.epos_2021.comman.printer;

import android.content.Context;

/** The Sunmi V3 Mix's built-in printer: the Sunmi printer on 58 mm paper (32 characters a line). */
public class SunmiPrinterV3Mix extends SunmiPrinter {

    public SunmiPrinterV3Mix(Context context) {
        super(context);
        charactersInLine = 32;
    }
}

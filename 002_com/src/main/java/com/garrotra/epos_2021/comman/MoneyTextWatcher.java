package com.garrotra.epos_2021.comman;

import android.widget.EditText;

// The money field formatter of the online screens, under the name the EPOS screens import.
public class MoneyTextWatcher extends com.garrotra.epos_2021.online.interfaces.MoneyTextWatcher {
    public MoneyTextWatcher(EditText mEditText) {
        super(mEditText);
    }
}

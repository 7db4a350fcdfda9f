/*
 * Reformats an EditText as the user types so that its digits read as an amount in hundredths.
 * Every digit is kept, the number is divided by 100 and shown with two decimals and thousands
 * grouping, and the cursor moves to the end. The watcher holds the field only weakly and takes
 * itself off the field while it rewrites the text.
 */
package com.garrotra.epos_2021.online.interfaces;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.garrotra.epos_2021.comman.Validators;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public class MoneyTextWatcher implements TextWatcher {
    /**
     * A weak reference, so the watcher does not keep the view alive by itself.
     */
    private final WeakReference<EditText> editTextWeakReference;
    /**
     * With this pattern, 12345.6 formats as "12,345.60" and 0 as "0.00".
     */
    DecimalFormat doubleFormat = new DecimalFormat("###,###,##0.00");

    public MoneyTextWatcher(EditText mEditText) {
        doubleFormat.setMinimumFractionDigits(2);
        editTextWeakReference = new WeakReference<EditText>(mEditText);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence editable, int i, int i1, int i2) {
        EditText editText = editTextWeakReference.get();

        if (!editable.toString().equals(editText.getText())) {
            try {
                editText.removeTextChangedListener(this);// to prevent recursive calls
                if (!Validators.isNullOrEmpty(editable.toString())) {
                    String replaceable = String.format("[\u00a3,.]");// the pound sign, commas and dots are replaced with an empty string
                    // Example: "£1,234" becomes "1234", then 12.34, shown as "12.34". Typing 5
                    // after "12.34" gives "12.345", which becomes "123.45".
                    String cleanString = editable.toString().replaceAll(replaceable, "") // remove all symbols like: \u00a3,.
                            .replaceAll("[^\\d]", "");                      // remove all non-numeric

                    // Non-empty text with no digits, such as "£", leaves an empty string, and
                    // parseDouble throws. The catch then only restores the listener and leaves the
                    // text as it was.
                    double parsed = Double.parseDouble(cleanString);
                    String formated = doubleFormat.format((parsed / 100));

                    editText.setText(formated);
                    editText.setSelection(formated.length());
                    editText.addTextChangedListener(this);
                } else {
                    // Empty input resets the field to "0.00".
                    String formated = doubleFormat.format(0);

                    editText.setText(formated);
                    editText.setSelection(formated.length());
                    editText.addTextChangedListener(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The listener is re-added on every path, including failure; without it, later
                // edits would no longer be formatted.
                editText.addTextChangedListener(this);
            }

        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}

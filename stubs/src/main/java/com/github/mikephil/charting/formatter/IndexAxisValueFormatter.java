/* Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only the members the app calls. */
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Labels an axis position with the label at that index. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value) {
        // Here 1.6 takes the label at index 2; MPAndroidChart gives "" unless Math.round matches
        // the value cast to int.
        int index = Math.round(value);
        return index < 0 || index >= values.size() ? "" : values.get(index);
    }
}

/* Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only the members the app calls. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds bar entries and display settings, and finds their largest x and y.
 */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = 0xFF8CEAFF;
    private float valueTextSize = 17f;
    private ValueFormatter valueFormatter = new ValueFormatter();

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    public void setColor(int color) { this.color = color; }
    public int getColor() { return color; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }
    public List<BarEntry> getEntries() { return entries; }
    public String getLabel() { return label; }

    /**
     * Starting at 0, here and in getXMax, all-negative entries give 0, unlike MPAndroidChart,
     * whose maximum starts at -Float.MAX_VALUE.
     */
    public float getYMax() {
        float max = 0;
        for (BarEntry e : entries) max = Math.max(max, e.getY());
        return max;
    }

    public float getXMax() {
        float max = 0;
        for (BarEntry e : entries) max = Math.max(max, e.getX());
        return max;
    }
}

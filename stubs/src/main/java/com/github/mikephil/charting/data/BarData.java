/* Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only the members the app calls. */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) { this.dataSets = Arrays.asList(dataSets); }
    public void setBarWidth(float width) { barWidth = width; }
    public float getBarWidth() { return barWidth; }
    public List<BarDataSet> getDataSets() { return dataSets; }
}

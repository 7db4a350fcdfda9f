/* Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only the members the app calls. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawLabels = true, mDrawGridLines = true, mDrawAxisLine = true;
    protected float mGranularity = 1f;
    protected ValueFormatter mFormatter = new ValueFormatter();

    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public void setGranularity(float granularity) { mGranularity = granularity; }
    public void setValueFormatter(ValueFormatter f) { mFormatter = f; }
    public ValueFormatter getValueFormatter() { return mFormatter; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    /**
     * Gives back the size exactly as set, unlike MPAndroidChart, which clamps it to 6–24 and
     * stores it converted from dp to pixels.
     */
    public float getTextSize() { return mTextSize; }
}

/* Stands in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** A bar chart: one bar per entry (x = index), value above the bar, x labels below. */
public class BarChart extends View {
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private Description description = new Description();
    private BarData data;
    private boolean drawValueAboveBar = true, fitBars, doubleTapToZoom = true, pinchZoom, scaleEnabled = true;
    private float extraBottomOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }
    public void setFitBars(boolean enabled) { fitBars = enabled; }
    public void setDescription(Description desc) { description = desc; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    /**
     * Stored only: this stub has no touch handling and draws no legend, description or y axis, so
     * unlike MPAndroidChart these zoom flags, fitBars and those components change nothing on
     * screen.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }
    public void setData(BarData data) { this.data = data; invalidate(); }
    public BarData getData() { return data; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, unlike MPAndroidChart, which paints its no-data text.
        if (data == null) return;
        float labelSpace = xAxis.getTextSize() * 2 + extraBottomOffset;
        float bottom = getHeight() - labelSpace;
        for (BarDataSet set : data.getDataSets()) {
            float count = set.getXMax() + 1, max = set.getYMax() > 0 ? set.getYMax() : 1;
            float slot = getWidth() / count, width = slot * data.getBarWidth();
            for (BarEntry e : set.getEntries()) {
                float left = e.getX() * slot + (slot - width) / 2, top = bottom - (bottom - set.getValueTextSize() * 2) * e.getY() / max;
                paint.setColor(set.getColor());
                canvas.drawRect(left, top, left + width, bottom, paint);
                paint.setColor(0xFF000000);
                paint.setTextSize(set.getValueTextSize());
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), left, drawValueAboveBar ? top - 4 : top + set.getValueTextSize(), paint);
                if (xAxis.isDrawLabelsEnabled()) {
                    paint.setTextSize(xAxis.getTextSize());
                    canvas.drawText(xAxis.getValueFormatter().getAxisLabel(e.getX()), left, bottom + xAxis.getTextSize() * 1.5f, paint);
                }
            }
        }
    }
}

// Stand-in for MPAndroidChart (not served): a series of bars.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Unlike MPAndroidChart, constructing it counts no stacked bar values.
 */
public class BarDataSet extends DataSet<BarEntry> {
    private float barBorderWidth;
    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public float getBarBorderWidth() { return barBorderWidth; }

    public void setBarBorderWidth(float width) { this.barBorderWidth = width; }

    public int getHighLightAlpha() { return highLightAlpha; }

    public void setHighLightAlpha(int alpha) { this.highLightAlpha = alpha; }
}

// Stand-in for MPAndroidChart (not served): an axis' range, labels and limit lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    /**
     * Stays NaN until set, where MPAndroidChart reports the minimum it derives from the data; the
     * maximum below behaves the same way.
     */
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;
    private boolean granularityEnabled;
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float spaceMin;
    private float spaceMax;
    private ValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public float getAxisMinimum() { return axisMinimum; }

    public void setAxisMinimum(float min) { this.axisMinimum = min; }

    public float getAxisMaximum() { return axisMaximum; }

    public void setAxisMaximum(float max) { this.axisMaximum = max; }

    public boolean isGranularityEnabled() { return granularityEnabled; }

    public void setGranularityEnabled(boolean enabled) { this.granularityEnabled = enabled; }

    public float getGranularity() { return granularity; }

    /**
     * Unlike MPAndroidChart, setting a granularity here does not also turn granularity on.
     */
    public void setGranularity(float granularity) { this.granularity = granularity; }

    public int getLabelCount() { return labelCount; }

    /**
     * Taken as given, where MPAndroidChart clamps the count to between 2 and 25.
     */
    public void setLabelCount(int count) { this.labelCount = count; }

    public void setDrawGridLines(boolean draw) { this.drawGridLines = draw; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawAxisLine(boolean draw) { this.drawAxisLine = draw; }

    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

    public float getSpaceMin() { return spaceMin; }

    public void setSpaceMin(float space) { this.spaceMin = space; }

    public float getSpaceMax() { return spaceMax; }

    public void setSpaceMax(float space) { this.spaceMax = space; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(ValueFormatter formatter) { this.valueFormatter = formatter; }

    public String label(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }

    public void addLimitLine(LimitLine line) { limitLines.add(line); }

    public void removeAllLimitLines() { limitLines.clear(); }

    public List<LimitLine> getLimitLines() { return limitLines; }
}

// Stand-in for MPAndroidChart (not served): the entries of one series and the style they are drawn in.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> {
    protected final List<E> entries;
    private final String label;
    /**
     * Black here, where MPAndroidChart's default set color is a light blue.
     */
    private int color = 0xFF000000;
    private int highLightColor = 0xFFFF0000;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;

    public DataSet(List<E> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<E> getEntries() { return entries; }

    public String getLabel() { return label; }

    public int getEntryCount() { return entries.size(); }

    /** The entry at x, or null. */
    public E getEntryForXValue(float x) {
        for (E e : entries) {
            if (e.getX() == x) return e;
        }
        return null;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (E e : entries) max = Math.max(max, e.getY());
        // An empty set gives 0 here, where MPAndroidChart leaves -Float.MAX_VALUE for the maximum
        // and Float.MAX_VALUE for the minimum.
        return entries.isEmpty() ? 0f : max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (E e : entries) min = Math.min(min, e.getY());
        return entries.isEmpty() ? 0f : min;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (E e : entries) min = Math.min(min, e.getX());
        return entries.isEmpty() ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (E e : entries) max = Math.max(max, e.getX());
        return entries.isEmpty() ? 0f : max;
    }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public int getHighLightColor() { return highLightColor; }

    public void setHighLightColor(int color) { this.highLightColor = color; }

    public void setDrawValues(boolean draw) { this.drawValues = draw; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    public boolean isHighlightEnabled() { return highlightEnabled; }

    public void setHighlightEnabled(boolean enabled) { this.highlightEnabled = enabled; }
}

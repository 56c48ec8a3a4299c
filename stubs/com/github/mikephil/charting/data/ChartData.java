// Stand-in for MPAndroidChart (not served): the data sets a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    protected final List<T> dataSets;

    @SafeVarargs
    public ChartData(T... sets) {
        dataSets = new ArrayList<>(Arrays.asList(sets));
    }

    public List<T> getDataSets() { return dataSets; }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    /**
     * Recomputed on each call from the current entries, where MPAndroidChart caches the range
     * until notifyDataChanged.
     */
    public float getYMax() {
        float max = 0f;
        boolean first = true;
        for (T s : dataSets) {
            if (s.getEntryCount() == 0) continue;
            max = first ? s.getYMax() : Math.max(max, s.getYMax());
            first = false;
        }
        return max;
    }

    public float getYMin() {
        float min = 0f;
        boolean first = true;
        for (T s : dataSets) {
            if (s.getEntryCount() == 0) continue;
            min = first ? s.getYMin() : Math.min(min, s.getYMin());
            first = false;
        }
        return min;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T s : dataSets) if (s.getEntryCount() > 0) min = Math.min(min, s.getXMin());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T s : dataSets) if (s.getEntryCount() > 0) max = Math.max(max, s.getXMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public boolean isHighlightEnabled() {
        for (T s : dataSets) if (!s.isHighlightEnabled()) return false;
        return true;
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T s : dataSets) s.setHighlightEnabled(enabled);
    }

    /** The entry a highlight points at: the entry at its x in its data set. */
    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        // Goes through the stub's exact-x lookup, so a highlight between entries gives null, where
        // MPAndroidChart picks the entry closest to the highlight's x.
        return set == null ? null : set.getEntryForXValue(highlight.getX());
    }
}

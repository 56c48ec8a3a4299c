// Stand-in for MPAndroidChart (not served): data of the charts with x and y axes.
package com.github.mikephil.charting.data;

public abstract class BarLineScatterCandleBubbleData<T extends DataSet<? extends Entry>> extends ChartData<T> {
    @SafeVarargs
    public BarLineScatterCandleBubbleData(T... sets) {
        super(sets);
    }
}

// Stand-in for MPAndroidChart (not served): the line chart's data.
package com.github.mikephil.charting.data;

public class LineData extends BarLineScatterCandleBubbleData<LineDataSet> {
    public LineData(LineDataSet... sets) {
        super(sets);
    }
}

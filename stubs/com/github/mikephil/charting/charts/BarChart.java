// Stand-in for MPAndroidChart (not served): a chart drawing each entry as a bar from the axis minimum.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Only stored; drawing ignores it, unlike MPAndroidChart, which pads the x range by half a bar
     * on each side.
     */
    public void setFitBars(boolean enabled) { fitBars = enabled; }

    public boolean isFitBars() { return fitBars; }

    @Override
    protected void drawData(Canvas canvas) {
        BarData data = getData();
        float halfWidth = data.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                canvas.drawRect(pixelX(e.getX() - halfWidth), pixelY(e.getY()), pixelX(e.getX() + halfWidth), bottom(), paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
    }
}

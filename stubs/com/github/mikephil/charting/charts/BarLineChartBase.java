// Stand-in for MPAndroidChart (not served): a chart with an x axis and a left y axis over a window of
// x values. It holds the data, axes, limit lines and highlight it is given, scrolls the window when
// dragged, highlights the entry under a tap, and draws all of it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends DataSet<? extends Entry>>> extends View {
    private T data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * axisRight, description and legend are held for set-up only: onDraw never draws them, unlike
     * MPAndroidChart, which draws each that is enabled.
     */
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private IMarker marker;
    private Highlight highlighted;
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener selectionListener;
    private boolean touchEnabled = true, scaleEnabled = true, pinchZoom, dragEnabled = true, scaleXEnabled = true,
            dragYEnabled = true, highlightPerDrag = true, highlightPerTap = true, dragDeceleration = true;
    private float extraBottomOffset;
    private float visibleRange = Float.NaN;
    private float lowestVisibleX = Float.NaN;
    private float downX, lastX;
    private boolean dragged;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public IMarker getMarker() { return marker; }

    public void setMarker(IMarker marker) { this.marker = marker; }

    public boolean isTouchEnabled() { return touchEnabled; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public boolean isScaleEnabled() { return scaleEnabled; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public boolean isDragEnabled() { return dragEnabled; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    public boolean isScaleXEnabled() { return scaleXEnabled; }

    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }

    public boolean isDragYEnabled() { return dragYEnabled; }

    public void setDragYEnabled(boolean enabled) { dragYEnabled = enabled; }

    public boolean isHighlightPerDragEnabled() { return highlightPerDrag; }

    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }

    public boolean isHighlightPerTapEnabled() { return highlightPerTap; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }

    public boolean isDragDecelerationEnabled() { return dragDeceleration; }

    public void setDragDecelerationEnabled(boolean enabled) { dragDeceleration = enabled; }

    public float getExtraBottomOffset() { return extraBottomOffset; }

    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }

    public OnChartGestureListener getOnChartGestureListener() { return gestureListener; }

    public void setOnChartGestureListener(OnChartGestureListener listener) { gestureListener = listener; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { selectionListener = listener; }

    public float getXChartMin() { return data == null ? 0f : data.getXMin() - xAxis.getSpaceMin(); }

    public float getXChartMax() { return data == null ? 0f : data.getXMax() + xAxis.getSpaceMax(); }

    /**
     * min is ignored and max becomes the exact window width, unlike MPAndroidChart, where both
     * only bound how far the user can zoom.
     */
    public void setVisibleXRange(float min, float max) {
        visibleRange = max;
        invalidate();
    }

    public float getVisibleXRange() {
        return Float.isNaN(visibleRange) ? getXChartMax() - getXChartMin() : visibleRange;
    }

    public float getLowestVisibleX() {
        return Float.isNaN(lowestVisibleX) ? Math.max(getXChartMin(), getXChartMax() - getVisibleXRange()) : lowestVisibleX;
    }

    /**
     * yValue and axis are ignored and only the x window moves, unlike MPAndroidChart, which also
     * centres on the y value.
     */
    public void centerViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        lowestVisibleX = xValue - getVisibleXRange() / 2f;
        invalidate();
    }

    /**
     * Only redraws; the window set by setVisibleXRange, centerViewTo or dragging stays, unlike
     * MPAndroidChart, which zooms back out.
     */
    public void resetZoom() { invalidate(); }

    public void notifyDataSetChanged() { invalidate(); }

    public Highlight[] getHighlighted() { return highlighted == null ? null : new Highlight[]{highlighted}; }

    /** The highlight of data set 0's entry nearest the x value under the pixel, or null. */
    public Highlight getHighlightByTouchPoint(float px, float py) {
        if (data == null || data.getDataSetByIndex(0) == null || getWidth() == 0) return null;
        float x = valueAt(px);
        Entry nearest = null;
        for (Entry e : data.getDataSetByIndex(0).getEntries()) {
            if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) nearest = e;
        }
        return nearest == null ? null : new Highlight(nearest.getX(), 0, -1);
    }

    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(new Highlight(x, dataSetIndex, -1), true);
    }

    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry e = highlight == null || data == null ? null : data.getEntryForHighlight(highlight);
        highlighted = e == null ? null : highlight;
        if (callListener && selectionListener != null) {
            if (highlighted == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(e, highlighted);
        }
        invalidate();
    }

    /**
     * Handles only one-finger horizontal drags and taps. The scale, pinch-zoom, drag-on-y,
     * highlight-per-drag and deceleration flags are stored but never read, unlike MPAndroidChart,
     * which zooms, pans on y, highlights while dragging and keeps flinging.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragEnabled) return true;
                float dX = event.getX() - lastX;
                lastX = event.getX();
                if (Math.abs(event.getX() - downX) > 8) dragged = true;
                // The window is not kept within getXChartMin and getXChartMax, so dragging can
                // scroll past the data, unlike MPAndroidChart, which stops at its ends.
                lowestVisibleX = getLowestVisibleX() - dX / contentWidth() * getVisibleXRange();
                if (gestureListener != null) gestureListener.onChartTranslate(event, dX, 0f);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged && highlightPerTap) {
                    highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
                }
                return true;
            default:
                return true;
        }
    }

    protected float left() { return 48f; }

    protected float bottom() { return getHeight() - 32f - extraBottomOffset; }

    protected float contentWidth() { return Math.max(1f, getWidth() - left() - 8f); }

    protected float valueAt(float px) {
        return getLowestVisibleX() + (px - left()) / contentWidth() * getVisibleXRange();
    }

    protected float pixelX(float x) {
        return left() + (x - getLowestVisibleX()) / getVisibleXRange() * contentWidth();
    }

    protected float pixelY(float y) {
        float min = Float.isNaN(axisLeft.getAxisMinimum()) ? (data == null ? 0f : data.getYMin()) : axisLeft.getAxisMinimum();
        float max = Float.isNaN(axisLeft.getAxisMaximum()) ? (data == null ? 1f : data.getYMax()) : axisLeft.getAxisMaximum();
        float span = max - min <= 0f ? 1f : max - min;
        return bottom() - (y - min) / span * (bottom() - 8f);
    }

    /** Draws the data sets between the axes. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(xAxis.getTextSize());
        paint.setColor(xAxis.getTextColor());
        if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(left(), bottom(), getWidth(), bottom(), paint);
        for (float x = (float) Math.ceil(getLowestVisibleX()); x <= getLowestVisibleX() + getVisibleXRange(); x += 1f) {
            canvas.drawText(xAxis.label(x), pixelX(x), bottom() + paint.getTextSize() + 4f, paint);
        }
        paint.setColor(axisLeft.getTextColor());
        paint.setTextSize(axisLeft.getTextSize());
        float max = Float.isNaN(axisLeft.getAxisMaximum()) ? data.getYMax() : axisLeft.getAxisMaximum();
        float min = Float.isNaN(axisLeft.getAxisMinimum()) ? data.getYMin() : axisLeft.getAxisMinimum();
        int count = Math.max(1, axisLeft.getLabelCount() - 1);
        for (int i = 0; i <= count; i++) {
            float y = min + (max - min) * i / count;
            canvas.drawText(axisLeft.label(y), 2f, pixelY(y), paint);
        }
        canvas.save();
        canvas.clipRect(left(), 0f, getWidth(), bottom());
        drawData(canvas);
        for (LimitLine line : axisLeft.getLimitLines()) {
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            canvas.drawLine(left(), pixelY(line.getLimit()), getWidth(), pixelY(line.getLimit()), paint);
            canvas.drawText(line.getLabel(), getWidth() - 40f, pixelY(line.getLimit()) - 4f, paint);
        }
        canvas.restore();
        if (highlighted != null && marker != null) {
            Entry e = data.getEntryForHighlight(highlighted);
            // Draws without calling marker.refreshContent, unlike MPAndroidChart, which first
            // refreshes the marker with the entry and highlight.
            if (e != null) marker.draw(canvas, pixelX(e.getX()), pixelY(e.getY()));
        }
    }
}

// Stand-in for MPAndroidChart (not served): a series drawn as a line.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private Mode mode = Mode.LINEAR;
    /**
     * 1 here, where MPAndroidChart's default line width is 2.5.
     */
    private float lineWidth = 1f;
    /**
     * 1 here, where MPAndroidChart's default highlight line width is 0.5.
     */
    private float highlightLineWidth = 1f;
    private boolean drawCircles = true;
    private boolean drawVerticalHighlightIndicator = true;
    private boolean drawHorizontalHighlightIndicator = true;
    private float[] dashedHighlightLine;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public Mode getMode() { return mode; }

    public void setMode(Mode mode) { this.mode = mode; }

    public float getLineWidth() { return lineWidth; }

    /**
     * Stored as given, where MPAndroidChart clamps the width to at most 10 and converts dp to
     * pixels.
     */
    public void setLineWidth(float width) { this.lineWidth = width; }

    public float getHighlightLineWidth() { return highlightLineWidth; }

    public void setHighlightLineWidth(float width) { this.highlightLineWidth = width; }

    public void setDrawCircles(boolean draw) { this.drawCircles = draw; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public boolean isDrawVerticalHighlightIndicator() { return drawVerticalHighlightIndicator; }

    public void setDrawVerticalHighlightIndicator(boolean draw) { this.drawVerticalHighlightIndicator = draw; }

    public boolean isDrawHorizontalHighlightIndicator() { return drawHorizontalHighlightIndicator; }

    public void setDrawHorizontalHighlightIndicator(boolean draw) { this.drawHorizontalHighlightIndicator = draw; }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        dashedHighlightLine = new float[]{lineLength, spaceLength, phase};
    }

    public float[] getDashedHighlightLine() { return dashedHighlightLine; }
}

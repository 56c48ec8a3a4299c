// Stand-in for MPAndroidChart (not served): a line across the chart at a value, with a label.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    private final float limit;
    private final String label;
    private int lineColor = 0xFFED5B5B;
    private float lineWidth = 2f;
    private float[] dashedLine;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() { return limit; }

    public String getLabel() { return label; }

    public int getLineColor() { return lineColor; }

    public void setLineColor(int color) { this.lineColor = color; }

    public float getLineWidth() { return lineWidth; }

    /**
     * Stored as given, where MPAndroidChart clamps the width to between 0.2 and 12 and converts it
     * to pixels.
     */
    public void setLineWidth(float width) { this.lineWidth = width; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashedLine = new float[]{lineLength, spaceLength, phase};
    }

    public float[] getDashedLine() { return dashedLine; }
}

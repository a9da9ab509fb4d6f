// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (the library is not served here): a line
// series with its circle, width and curve settings.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public enum Mode { CUBIC_BEZIER }

    /**
     * Starts null, whereas the library's line sets start in LINEAR mode, which this enum lacks.
     */
    private Mode mode;
    private int circleColor;
    private float circleRadius;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** The mode set, or null for straight segments. */
    public Mode getMode() {
        return mode;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    /** Sets the circle radius. */
    public void setCircleSize(float size) {
        this.circleRadius = size;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}

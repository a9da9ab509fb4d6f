// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (the library is not served here).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /**
     * MPAndroidChart's x axis starts at TOP.
     */
    private XAxisPosition position;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** The position set, or null when none was. */
    public XAxisPosition getPosition() {
        return position;
    }
}

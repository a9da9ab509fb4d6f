// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (the library is not served here).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** The y axis a data set is plotted against. */
    public enum AxisDependency { LEFT }
}

// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (the library is not served here):
// turns values into the text shown on axes and over data points; subclasses override what they need.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    /** The text for a data value; by default the number itself. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** The label for an axis value; by default the same as getFormattedValue. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}

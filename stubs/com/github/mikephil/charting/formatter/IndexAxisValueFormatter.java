// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IndexAxisValueFormatter (the library is not served
// here). The callers only subclass it through the no-argument constructor and override
// getFormattedValue, so it adds nothing to ValueFormatter.
package com.github.mikephil.charting.formatter;

/**
 * Formats values as numbers, not empty labels.
 */
public class IndexAxisValueFormatter extends ValueFormatter {
    public IndexAxisValueFormatter() {
    }
}

// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.CombinedData (the library is not served here): the bar
// data and line data a CombinedChart shows together.
package com.github.mikephil.charting.data;

public class CombinedData {
    private BarData barData;
    private LineData lineData;

    /**
     * Unlike MPAndroidChart, storing this runs no notifyDataChanged() recalculation.
     */
    public void setData(BarData data) {
        this.barData = data;
    }

    public void setData(LineData data) {
        this.lineData = data;
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }
}

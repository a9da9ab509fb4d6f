// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData (the library is not served here): the bar series,
// their bar width, and groupBars, which lays the series' bars side by side in groups.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData() {
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** Bar width in x-axis units. */
    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * Moves the bars so that entry j of every series forms group j: groups start at fromX, one after
     * another, each as wide as (series count) x (barWidth + barSpace) + groupSpace, with half the
     * group space on either side and each bar centred in its barWidth + barSpace slot.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int seriesCount = dataSets.size();
        // MPAndroidChart throws when fewer than two series are held; this stub returns for none
        // and lays out a single series alone.
        if (seriesCount == 0) return;
        int groupCount = 0;
        for (IBarDataSet set : dataSets) groupCount = Math.max(groupCount, set.getEntries().size());
        float slot = barWidth + barSpace;
        float groupWidth = seriesCount * slot + groupSpace;
        for (int group = 0; group < groupCount; group++) {
            float groupStart = fromX + group * groupWidth + groupSpace / 2f;
            for (int series = 0; series < seriesCount; series++) {
                List<BarEntry> entries = dataSets.get(series).getEntries();
                if (group < entries.size()) {
                    entries.get(group).setX(groupStart + series * slot + slot / 2f);
                }
            }
        }
    }
}

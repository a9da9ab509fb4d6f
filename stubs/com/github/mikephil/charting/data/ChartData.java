// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData (the library is not served here): the data
// sets of one chart type, in the order added.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected final List<T> dataSets;

    public ChartData() {
        this.dataSets = new ArrayList<>();
    }

    public ChartData(List<T> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public void addDataSet(T dataSet) {
        // A null set is added here; MPAndroidChart ignores it.
        dataSets.add(dataSet);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }
}

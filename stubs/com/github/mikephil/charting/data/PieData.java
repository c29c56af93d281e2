// Stand-in for com.github.mikephil.charting.data.PieData (MPAndroidChart, not served): the one data
// set of a pie chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieData extends ChartData<IPieDataSet> {

    public PieData(IPieDataSet dataSet) {
        super(dataSet);
    }

    public IPieDataSet getDataSet() {
        return mDataSets.get(0);
    }

    /** The sum of the slice values. */
    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry entry : getDataSet().getValues()) {
            sum += Math.abs(entry.getValue());
        }
        return sum;
    }
}

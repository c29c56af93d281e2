// Stand-in for com.github.mikephil.charting.interfaces.datasets.IPieDataSet (MPAndroidChart, not
// served): what the pie chart reads from its data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public interface IPieDataSet {

    String getLabel();

    List<PieEntry> getValues();

    int getColor(int index);

    float getSliceSpace();

    PieDataSet.ValuePosition getYValuePosition();
}

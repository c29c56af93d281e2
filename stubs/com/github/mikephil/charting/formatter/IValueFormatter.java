// Stand-in for com.github.mikephil.charting.formatter.IValueFormatter (MPAndroidChart, not served):
// turns a drawn value into its text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}

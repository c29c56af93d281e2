// Stand-in for com.github.mikephil.charting.data.ChartData (MPAndroidChart, not served): the data
// sets of a chart and how their values are written (formatter, size, colour, typeface).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {

    protected final List<T> mDataSets = new ArrayList<>();
    IValueFormatter valueFormatter;
    float valueTextSize = 13f;
    int valueTextColor = Color.BLACK;
    Typeface valueTypeface;

    protected ChartData(T dataSet) {
        mDataSets.add(dataSet);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    /**
     * The formatter is stored here only, and the same holds for value text size, colour and
     * typeface; the library's ChartData instead passes each of these on to every one of its data
     * sets.
     */
    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTypeface(Typeface typeface) {
        valueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }
}

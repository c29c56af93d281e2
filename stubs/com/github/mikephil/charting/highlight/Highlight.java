// Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart, not served): one
// highlighted value: its x index and data set.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }
}

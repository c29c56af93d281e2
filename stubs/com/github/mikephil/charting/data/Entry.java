// Stand-in for com.github.mikephil.charting.data.Entry (MPAndroidChart, not served): one value of
// a data set, with an optional object attached.
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;
    private final Object data;

    public Entry(float y, Object data) {
        this.y = y;
        this.data = data;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}

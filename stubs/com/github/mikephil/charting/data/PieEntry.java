// Stand-in for com.github.mikephil.charting.data.PieEntry (MPAndroidChart, not served): one slice:
// its value, an optional label and an attached object.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, Object data) {
        super(value, data);
        this.label = null;
    }

    public PieEntry(float value, String label) {
        super(value, null);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}

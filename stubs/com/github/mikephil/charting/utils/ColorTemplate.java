// Stand-in for com.github.mikephil.charting.utils.ColorTemplate (MPAndroidChart, not served).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    private ColorTemplate() {
    }

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}

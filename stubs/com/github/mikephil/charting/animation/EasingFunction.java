// Stand-in for com.github.mikephil.charting.animation.EasingFunction (MPAndroidChart, not served):
// maps the elapsed fraction of an animation to its progress.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public interface EasingFunction extends TimeInterpolator {

    @Override
    float getInterpolation(float input);
}

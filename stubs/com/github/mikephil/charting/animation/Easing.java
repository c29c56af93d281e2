// Stand-in for com.github.mikephil.charting.animation.Easing (MPAndroidChart, not served): the
// easing curves the chart animations take, by option and as functions.
package com.github.mikephil.charting.animation;

public class Easing {

    /**
     * Only two of the library's many easing options exist here.
     */
    public enum EasingOption {
        Linear,
        EaseInOutQuad
    }

    public static EasingFunction getEasingFunctionFromOption(EasingOption easing) {
        switch (easing) {
            case EaseInOutQuad:
                return EasingFunctions.EaseInOutQuad;
            case Linear:
            default:
                return EasingFunctions.Linear;
        }
    }

    public static class EasingFunctions {

        public static final EasingFunction Linear = input -> input;

        public static final EasingFunction EaseInOutQuad = input -> {
            float position = input / 0.5f;
            if (position < 1.f) {
                return 0.5f * position * position;
            }
            position -= 1;
            return -0.5f * (position * (position - 2.f) - 1.f);
        };
    }
}

package com.fensaro.examSchedulerRevised.Utils;

import android.view.View;
import android.view.animation.Animation;

/**
 * Opens and closes a section by animating its height: expand grows it from 0 to its measured
 * height (then calls the listener), collapse shrinks it to 0 and hides it. The toggles open a
 * hidden section and close a shown one.
 */
public class AnimationUtils2 {

    /** Milliseconds per dp of height, so tall sections do not jump. */
    private static final float MS_PER_DP = 1f;

    public interface AnimationListener {
        void onFinish();
    }

    public static void expand(final View view, final AnimationListener listener) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = view.getMeasuredHeight();
        // Height 0 would make older platforms skip the animation.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new HeightExpandAnimation(view, targetHeight);
        animation.setDuration(duration(view, targetHeight));
        if (listener != null) {
            animation.setAnimationListener(new AnimationEndListener(listener));
        }
        view.startAnimation(animation);
    }

    public static void collapse(final View view) {
        int startHeight = view.getMeasuredHeight();
        Animation animation = new HeightCollapseAnimation(view, startHeight);
        animation.setDuration(duration(view, startHeight));
        view.startAnimation(animation);
    }

    private static long duration(View view, int height) {
        return (long) (height / view.getContext().getResources().getDisplayMetrics().density * MS_PER_DP);
    }

    public static void toggle(View view) {
        toggle(view, null);
    }

    public static void toggle(View view, AnimationListener listener) {
        if (view.getVisibility() == View.VISIBLE) {
            collapse(view);
        } else {
            expand(view, listener);
        }
    }

    public static void toggleExpand(View view) {
        toggle(view, null);
    }

    public static void toggleExpand(View view, AnimationListener listener) {
        toggle(view, listener);
    }

    public static void toggleLayout(View view) {
        toggle(view, null);
    }

    public static void toggleLayout(View view, AnimationListener listener) {
        toggle(view, listener);
    }

    public static void toggleSlide(View view) {
        toggle(view, null);
    }

    public static void toggleSlide(View view, AnimationListener listener) {
        toggle(view, listener);
    }

    public static void slideDown(View view, AnimationListener listener) {
        expand(view, listener);
    }

    public static void slideUp(View view) {
        collapse(view);
    }
}

package com.fensaro.authenticationModule.helpers;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

/**
 * Window setup shared by the sign-in screens, run right after setContentView: a plain white
 * status bar, and the keyboard stays closed until a field is tapped and then resizes the form.
 */
public class ActivityHelper {

    public static void init(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.WHITE);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void initialize(Activity activity) {
        init(activity);
    }

    public static void configure(Activity activity) {
        init(activity);
    }

    public static void setUpActivity(Activity activity) {
        init(activity);
    }

    public static void applyTo(Activity activity) {
        init(activity);
    }
}

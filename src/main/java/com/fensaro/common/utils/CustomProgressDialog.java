package com.fensaro.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The material screens' waiting dialog: a spinner with an optional message; it stays until the
 * screen dismisses it.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Activity activity) {
        super(activity);
        setCancelable(false);
    }

    public CustomProgressDialog(Activity activity, String message) {
        this(activity);
        setMessage(message);
    }
}

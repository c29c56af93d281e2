/*
 * Checks the connection through CommonUtils.checkNetworkConnectivity and, when showMessage is set
 * and the device is offline, shows the shared no-internet toast; checkNetwork and
 * isNetworkAvailable pass straight through to checkInternet.
 */
package com.fensaro.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * The connection check of the material screens: with showMessage, an offline check says so.
 */
public class ValidationUtil {

    public static boolean checkInternet(Context context, boolean showMessage) {
        boolean connected = CommonUtils.checkNetworkConnectivity(context);
        // When the device is online, or showMessage is false, no toast is shown.
        if (!connected && showMessage) {
            CommonUtils.showNoInternetToast(context);
        }
        return connected;
    }

    public static boolean checkNetwork(Activity activity, boolean showMessage) {
        return checkInternet(activity, showMessage);
    }

    public static boolean isNetworkAvailable(Activity activity, boolean showMessage) {
        return checkInternet(activity, showMessage);
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}

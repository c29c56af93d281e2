package com.fensaro.common;

import android.app.Activity;
import android.content.Context;

import com.fensaro.common.utils.CommonUtils;

/**
 * Connection checks of the dashboard and the class list, and the suffix of the web pages' token.
 */
public class CommonHelper {

    private final Context context;

    public CommonHelper(Context context) {
        this.context = context;
    }

    public static boolean isNetworkAvailable(Activity activity) {
        return CommonUtils.checkNetworkConnectivity(activity);
    }

    public static boolean isInternetReachable(Activity activity) {
        return CommonUtils.checkNetworkConnectivity(activity);
    }

    public static int getTokenSuffix() {
        return NetworkUtil.getTokenSuffix();
    }
}

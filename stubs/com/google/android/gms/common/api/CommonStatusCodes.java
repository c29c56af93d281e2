// Stand-in for com.google.android.gms.common.api.CommonStatusCodes (Play services base).
package com.google.android.gms.common.api;

public class CommonStatusCodes {

    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;

    protected CommonStatusCodes() {
    }
}

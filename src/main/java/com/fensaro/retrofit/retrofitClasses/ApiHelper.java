package com.fensaro.retrofit.retrofitClasses;

import com.fensaro.webserviceConstant.MyApplication;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds one shared ApiInterface built from the application's Retrofit instance.
 */
public class ApiHelper {

    private static ApiInterface apiService;

    /**
     * Creates the interface on first call and reuses that same instance afterwards.
     */
    public static ApiInterface getApiInterface() {
        if (apiService == null) {
            apiService = MyApplication.getRetrofit().create(ApiInterface.class);
        }
        return apiService;
    }

    // the same interface under the names some screens call it by
    public static ApiInterface getApiService() {
        return getApiInterface();
    }

    public static ApiInterface getService() {
        return getApiInterface();
    }

    //helper method for a request body part with MediaType "text/plain"
    public static RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }
}
